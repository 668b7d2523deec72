/*
 * Listens for the result of fetching a text-template effect and routes it back to the panel that
 * started the fetch. Both callbacks first report the time elapsed since startTime, the item
 * model's effect id and whether that item is a new-style template. On success, the fetched effect
 * is applied through one of three panel methods. The choice depends on whether the effect is a
 * new-style template and whether a font result is stored for its id. On failure, the pair is
 * handed back to the panel.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;

/**
 * 效果请求监听器
 *
 */
public final class EffectFetchListener7 implements IFetchEffectListener {

    public final TextTemplatePanel host;
    public final long startTime;
    public final TextTemplateItemModel itemModel;
    public final Pair<Integer, Integer> pair;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;


    /**
     * The pair and the three flags are passed through unchanged to the panel calls.
     */
    public EffectFetchListener7(TextTemplatePanel host, long startTime, TextTemplateItemModel itemModel,
                                Pair<Integer, Integer> pair, boolean flagA, boolean flagB, boolean flagC) {
        this.host = host;
        this.startTime = startTime;
        this.itemModel = itemModel;
        this.pair = pair;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    /**
     * Nothing happens when the fetch starts; timing relies on the startTime given at construction.
     */
    @Override
    public void onStart(Effect effect) {

    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast to Effect, so any other type would throw ClassCastException.
        Effect effect = (Effect) o;
        VideoPublishEditModel editModel = host.getEditModel();
        // Elapsed time is measured from construction: with startTime 1000 and a current time of
        // 1450, 450 is reported. The fifth argument is true here and false in onFail.
        EffectReporter3.INSTANCE.reportFetchResult(
                System.currentTimeMillis() - startTime,
                editModel,
                itemModel.data.getEffectId(),
                "",
                true,
                false,
                TextTemplateTools.isNewTemplate(itemModel.data)
        );
        // The font lookup uses the fetched effect's id, while the report above uses the item
        // model's id.
        TemplateFontResult fileName = host.fontResults.getByEffectId(effect.getEffectId());
        // A new-style template with a stored font passes the font result's tag; a plain template
        // with a stored font passes an empty tag instead.
        if (TextTemplateTools.isNewTemplate(effect)) {
            if (fileName == null) {
                host.applyTemplate(effect, pair, flagA, flagB, flagC);
            } else {
                host.applyTemplateWithFont(effect, pair, fileName.fontFileName,
                        fileName.fontPanelName, flagA, flagB, flagC, fileName.tag);
            }
        } else {
            if (fileName == null) {
                host.applyPlainTemplate(effect, pair, flagA, flagB, flagC);
            } else {
                host.applyTemplateWithFont(effect, pair, fileName.fontFileName,
                        fileName.fontPanelName, flagA, flagB, flagC, "");
            }
        }
    }


    /**
     * Failure is reported with the fifth argument false, and the pair goes back to the panel; no
     * template is applied.
     */
    @Override
    public void onFail(Effect effect, ExceptionResult exceptionResult) {
        VideoPublishEditModel editModel = host.getEditModel();
        EffectReporter3.INSTANCE.reportFetchResult(
                System.currentTimeMillis() - startTime,
                editModel,
                itemModel.data.getEffectId(),
                "",
                false,
                false,
                TextTemplateTools.isNewTemplate(itemModel.data)
        );
        host.onFetchFailed(pair);
    }
}
