/*
 * Handles the back button of TakoTemplateActivity. It gathers the entry arguments and extra params
 * from the activity and reports a click_back sub-page event through TikbotMobReporter. It then
 * stores a template result on the activity and finishes it. The element and the template type come
 * from ValueBox holders that are read at click time, so values set after construction are used. A
 * missing enter_from, enter_method, process_id or push_id becomes an empty string.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity;

import java.util.Map;

import kotlin.Pair;

/**
 * 返回按钮点击监听器 - 上报返回点击事件后结束Activity
 */
public final class BackClickListener4 implements View.OnClickListener {
    public final TakoTemplateActivity activity;
    public final String pageName;
    /**
     * Mutable holders: their element fields are read on each click, not copied when the listener
     * is built.
     */
    public final ValueBox<String> elementRef;
    public final ValueBox<String> templateRef;

    public BackClickListener4(TakoTemplateActivity activity, String pageName, ValueBox<String> elementRef, ValueBox<String> templateRef) {
        this.activity = activity;
        this.pageName = pageName;
        this.elementRef = elementRef;
        this.templateRef = templateRef;
    }

    @Override
    public final void onClick(View view) {
        String processId;
        String enterFrom = (String) this.activity.enterFromArg.getValue();
        Object pushId = "";
        if (enterFrom == null) {
            enterFrom = "";
        }

        String enterMethod = (String) this.activity.enterMethodArg.getValue();
        if (enterMethod == null) {
            enterMethod = "";
        }

        Map<String, String> extraParams = this.activity.getExtraParams();
        // A null extras map and a map without process_id both give an empty process id.
        if (extraParams == null || (processId = extraParams.get("process_id")) == null) {
            processId = "";
        }

        String currentPage = this.pageName;
        String element = this.elementRef.element;
        // Unlike the other arguments, modeSource and group_id get no empty-string fallback and may
        // be passed as null.
        String modeSource = (String) this.activity.modeSourceArg.getValue();
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("template_type", this.templateRef.element);
        pairs[1] = new Pair<>("group_id", this.activity.aidArg.getValue());
        Map<String, String> pushParams = this.activity.getExtraParams();
        if (pushParams != null) {
            // push_id keeps its raw value type from the map; the empty string is used only when
            // the map or the key is missing.
            Object pushValue = pushParams.get("push_id");
            if (pushValue != null) {
                pushId = pushValue;
            }
        }
        pairs[2] = new Pair<>("push_id", pushId);
        TikbotMobReporter reporter = TikbotMobReporter.INSTANCE;

        // Three pairs go in: template_type, group_id and push_id, for example push_id="" when the
        // extras lack it.
        Map params = MapUtilsKt.mapOfPairs(pairs);
        TikbotMobReporter.reportSubPageResponse(
                reporter,
                enterFrom,
                enterMethod,
                processId,
                currentPage,
                "click_back",
                (String) null,
                (String) null,
                element,
                modeSource,
                (String) null,
                params,
                2656
        );

        // Stores the result on the activity before finish(), which is the last step of the click.
        TextUtils6.setTemplateResult(
                this.activity,
                new EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0SeIG7CUfRSNWhLA3XSYnl/U6Vm6W/GXuAY4ybyx1pKTqKXSXQ==",
                        (String) null
                )
        );

        this.activity.finish();
    }
}
