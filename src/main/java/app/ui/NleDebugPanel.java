/*
 * Keeps the state of a floating debug panel. attach stores the model and session providers and
 * inflates the stub, whose listener fills the view fields. setJson later flattens a JSON object
 * into indented lines in the shared items list that the recycler view shows. Until attach has run
 * and the stub has inflated, every view field is null.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个轻量化的悬浮 NLE 调试面板。<br>
 * <ul>
 *     <li>拖动悬浮窗</li>
 *     <li>靠边不过屏</li>
 *     <li>内部包含一个 RecyclerView</li>
 * </ul>
 *
 * <p>调用入口：{@link #attach(Function0, Function0)}。
 * 入参为请求 {@link EditorSession2} 和 {@link NLEModel} 的函数。
 */
public final class NleDebugPanel {
    public Function0<? extends EditorSession2> sessionProvider;
    public final ViewStub stub;

    // 列表数据与 Adapter
    public final ArrayList<Line> items;
    public RecyclerView recyclerView;
    /**
     * Read by the handle's touch listener when a tap asks for a model dump.
     */
    public Function0<? extends NLEModel> modelProvider;
    // UI 控件
    @Nullable
    public TuxTextView versionText;
    @Nullable
    public PanelButton dumpButton;
    @Nullable
    public PanelButton effectButton;
    /*
    * 面板控件
    * */
    public RulerView rulerView;

    /**
     * 底部panel
     * */
    public ConstraintLayout footerLayout;
    /**
     * Hidden on inflate and shown only by a tap on the handle.
     */
    public ConstraintLayout headerLayout;

    public NleDebugPanel(ViewStub stub) {
        this.stub = stub;
        // The list is created once and never replaced, because the inflate listener hands this
        // same instance to the adapter; setJson clears and refills it in place.
        this.items = new ArrayList<>();
    }

    /**
     * 外部调用：注入 session 与 model 的提供函数并加载面板。
     */
    public void attach(Function0<? extends EditorSession2> sessionProvider, @NonNull Function0<? extends NLEModel> modelProvider) {
        this.sessionProvider = sessionProvider;
        this.modelProvider = modelProvider;

        // 前端开始加载
        stub.setOnInflateListener(new PanelInflateListener(this));
        // The listener is set first because ViewStub calls it during inflate(); an inflated stub
        // has left its parent, so a second attach fails here.
        stub.inflate();
    }

    /**
     * 接收外部构造好的 JSON 并在 UI 层做拆解。
     */
    public void setJson(JSONObject root) {

        /*show json panel*/
        if (rulerView != null) {
            // Ruler touches are switched off while the JSON list is showing.
            rulerView.setCanHandleTouchEv(false);
        }
        if (footerLayout != null) {
            ViewUtils5.setLayoutVisibility(View.VISIBLE, footerLayout);
        }
        items.clear();
        // Called before inflation, this still fills the list, and the lines appear once the
        // adapter is attached.
        flattenJson(root, 0, items);
        if (recyclerView != null) {
            final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * Emits one Line per key: objects and arrays get an opening line, their contents at indent+1,
     * and a closing line at the same indent. Example: {"a":1,"b":{"c":2}} yields "a: 1 " and "b:
     * {" at 0, "c: 2 " at 1, and "}" at 0.
     */
    public static void flattenJson(JSONObject obj, int indent, @NonNull ArrayList<Line> sink) {
        for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
            String key = it.next();
            Object val = obj.opt(key);
            if (val instanceof JSONObject) {
                sink.add(new Line(indent, key + ": {"));
                flattenJson((JSONObject) val, indent + 1, sink);
                sink.add(new Line(indent, "}"));
            } else if (val instanceof JSONArray) {
                sink.add(new Line(indent, key + ": ["));
                flattenJsonArray((JSONArray) val, indent + 1, sink);
                sink.add(new Line(indent, "]"));
            } else {
                sink.add(new Line(indent, key + ": " + val + " "));
            }
        }
    }

    /**
     * Array elements carry no key; an array nested directly in an array is not expanded but
     * printed as one line by String.valueOf.
     */
    private static void flattenJsonArray(JSONArray array, int indent, @NonNull ArrayList<Line> sink) {
        final int length = array.length();
        for (int i = 0; i < length; i++) {
            Object val;
            try {
                val = array.get(i);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            if (val instanceof JSONObject) {
                sink.add(new Line(indent, "{"));
                flattenJson((JSONObject) val, indent + 1, sink);
                sink.add(new Line(indent, "}"));
            } else {
                sink.add(new Line(indent, String.valueOf(val) + " "));
            }
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast checks nothing, so the checked JSONException is thrown unchanged.
        throw (T) thrown;
    }
}
