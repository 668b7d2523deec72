/*
 * Runnable that scrolls one of four Lynx UI kinds by the same delta on both axes and reports the
 * result through a callback. The task type picks the kind: 0 fold view, 1 list, 2 list container,
 * 3 scroll view; other values do nothing. Each routine calls scrollBy, reads four values from the
 * returned array, passes each through DisplayUtils5.convert and truncates it to int. It then
 * invokes the callback with 0 and a map holding the consumed and unconsumed amounts, all inside a
 * trace section.
 */
package Y;

import app.ui.DisplayUtils5;
import app.ui.TraceSection;

import com.bytedance.ies.xelement.viewpager.foldview.LynxFoldViewNG;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.list.UIList;
import com.zenlafen.tasm.behavior.ui.list.container.UIListContainer;
import com.zenlafen.tasm.behavior.ui.scroll.UIScrollView;

public class ARunnableS0S0200010_31 implements Runnable {

    /**
     * Used for both the horizontal and the vertical scroll amount.
     */
    public double scrollDelta;
    public final int taskType;
    /**
     * Must match the class that taskType selects, otherwise the cast throws ClassCastException.
     */
    public Object view;
    /**
     * Must be a Callback.
     */
    public Object callback;

    public ARunnableS0S0200010_31(Object view, double scrollDelta, Object callback, int taskType) {
        this.taskType = taskType;
        this.view = view;
        this.scrollDelta = scrollDelta;
        this.callback = callback;
    }

    /**
     * The returned array must have at least four elements: consumed X, consumed Y, unconsumed X,
     * unconsumed Y.
     */
    public static final void scrollByFoldView(ARunnableS0S0200010_31 task) {
        LynxBaseUI lynxFoldViewNG = (LynxFoldViewNG) task.view;
        double scrollDelta = task.scrollDelta;
        Callback callback = (Callback) task.callback;
        int i = LynxFoldViewNG.LLJJ;
        TraceSection.begin("LynxFoldViewNG@9829.scrollBy$1L");
        // Narrowing the double to float can lose precision for large or very fine deltas.
        float f = (float) scrollDelta;
        float[] scrollBy = lynxFoldViewNG.scrollBy(f, f);
        JavaOnlyMap javaOnlyMap = new JavaOnlyMap();
        // The int cast truncates toward zero, so a converted 12.7 is stored as 12.0 and -3.4 as
        // -3.0.
        javaOnlyMap.putDouble("consumedX", (int) DisplayUtils5.convert(scrollBy[0]));
        javaOnlyMap.putDouble("consumedY", (int) DisplayUtils5.convert(scrollBy[1]));
        javaOnlyMap.putDouble("unconsumedX", (int) DisplayUtils5.convert(scrollBy[2]));
        javaOnlyMap.putDouble("unconsumedY", (int) DisplayUtils5.convert(scrollBy[3]));
        // There is no error path: if scrollBy throws, the callback is never invoked and the trace
        // section is not ended.
        callback.invoke(0, javaOnlyMap);
        TraceSection.end("LynxFoldViewNG@9829.scrollBy$1L");
    }

    /**
     * Same steps as the fold-view routine, applied to a UIList.
     */
    public static final void scrollByList(ARunnableS0S0200010_31 task) {
        LynxBaseUI list = (UIList) task.view;
        double scrollDelta = task.scrollDelta;
        Callback callback = (Callback) task.callback;
        int i = UIList.LLLJIL;
        // Throws NullPointerException when view is null, before the trace section opens.
        list.getClass();
        TraceSection.begin("UIList@ec82.scrollBy$1L");
        float f = (float) scrollDelta;
        float[] scrollBy = list.scrollBy(f, f);
        JavaOnlyMap javaOnlyMap = new JavaOnlyMap();
        javaOnlyMap.putDouble("consumedX", (int) DisplayUtils5.convert(scrollBy[0]));
        javaOnlyMap.putDouble("consumedY", (int) DisplayUtils5.convert(scrollBy[1]));
        javaOnlyMap.putDouble("unconsumedX", (int) DisplayUtils5.convert(scrollBy[2]));
        javaOnlyMap.putDouble("unconsumedY", (int) DisplayUtils5.convert(scrollBy[3]));
        callback.invoke(0, javaOnlyMap);
        TraceSection.end("UIList@ec82.scrollBy$1L");
    }

    /**
     * Same steps, applied to a UIListContainer.
     */
    public static final void scrollByListContainer(ARunnableS0S0200010_31 task) {
        LynxBaseUI listContainer = (UIListContainer) task.view;
        double scrollDelta = task.scrollDelta;
        Callback callback = (Callback) task.callback;
        int i = UIListContainer.LLJLILLLLZIIL;
        listContainer.getClass();
        TraceSection.begin("UIListContainer@af5a.scrollBy$1L");
        float f = (float) scrollDelta;
        float[] scrollBy = listContainer.scrollBy(f, f);
        JavaOnlyMap javaOnlyMap = new JavaOnlyMap();
        javaOnlyMap.putDouble("consumedX", (int) DisplayUtils5.convert(scrollBy[0]));
        javaOnlyMap.putDouble("consumedY", (int) DisplayUtils5.convert(scrollBy[1]));
        javaOnlyMap.putDouble("unconsumedX", (int) DisplayUtils5.convert(scrollBy[2]));
        javaOnlyMap.putDouble("unconsumedY", (int) DisplayUtils5.convert(scrollBy[3]));
        callback.invoke(0, javaOnlyMap);
        TraceSection.end("UIListContainer@af5a.scrollBy$1L");
    }

    /**
     * Same steps, applied to a UIScrollView.
     */
    public static final void scrollByScrollView(ARunnableS0S0200010_31 task) {
        LynxBaseUI scrollView = (UIScrollView) task.view;
        double scrollDelta = task.scrollDelta;
        Callback callback = (Callback) task.callback;
        int i = UIScrollView.LLJLL;
        scrollView.getClass();
        TraceSection.begin("UIScrollView@cecf.scrollBy$1L");
        float f = (float) scrollDelta;
        float[] scrollBy = scrollView.scrollBy(f, f);
        JavaOnlyMap javaOnlyMap = new JavaOnlyMap();
        javaOnlyMap.putDouble("consumedX", (int) DisplayUtils5.convert(scrollBy[0]));
        javaOnlyMap.putDouble("consumedY", (int) DisplayUtils5.convert(scrollBy[1]));
        javaOnlyMap.putDouble("unconsumedX", (int) DisplayUtils5.convert(scrollBy[2]));
        javaOnlyMap.putDouble("unconsumedY", (int) DisplayUtils5.convert(scrollBy[3]));
        callback.invoke(0, javaOnlyMap);
        TraceSection.end("UIScrollView@cecf.scrollBy$1L");
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The case numbers must stay in step with the view class the caller stores in view.
        switch (this.taskType) {
            case 0:
                scrollByFoldView(this);
                return;
            case 1:
                scrollByList(this);
                return;
            case 2:
                scrollByListContainer(this);
                return;
            case 3:
                scrollByScrollView(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
