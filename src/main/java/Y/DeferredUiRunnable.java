/*
 * Runs one of two deferred UI jobs, selected by taskId. Task 0 installs a scroll listener on an
 * EditText that shows capsule words, and task 1 finishes loading Lynx template data into a
 * LiteLynxView. The generic fields change meaning per task: editText is the EditText or the
 * LiteLynxView, spannableText is the text or the TemplateData, wordHolder is the CapsuleWords or
 * the SearchLynxContainer, and imageView is the ImageView or the AbsKitHandler. Both jobs run
 * inside TraceLogger markers, and throwables that ExceptionFilter reports as handled are
 * swallowed.
 */
package Y;

import X.AbsKitHandler;
import X.CapsuleMetrics;
import X.CapsuleScrollListener;
import X.CapsuleWords;
import X.ExceptionFilter;
import X.HybridBundleParams;
import X.HybridParamsHolder;
import X.IntHolder;
import X.KitView;
import X.LynxTemplateContext;
import X.SearchLynxContainer;
import X.SearchLynxHelper;
import X.TraceLogger;

import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenlafen.tasm.TemplateData;

import java.util.List;

import spark.lynx.view.LiteLynxView;

public class DeferredUiRunnable implements Runnable {
    public final int taskId;
    public Object editText;
    public Object spannableText;
    public Object wordHolder;
    public boolean reuseTemplate;
    public Object imageView;

    public DeferredUiRunnable(Object editText, Object spannableText, Object wordHolder, boolean reuseTemplate, Object imageView, int taskId) {
        this.taskId = taskId;
        this.editText = editText;
        this.spannableText = spannableText;
        this.wordHolder = wordHolder;
        this.reuseTemplate = reuseTemplate;
        this.imageView = imageView;
    }

    public static final void runShowCapsuleWords(DeferredUiRunnable runnable) {
        TraceLogger.begin("EcSearchSpanHelper@d8fc.showCapsuleWords$1$1$2");
        // A handled throwable is swallowed so the end marker is still written; any other throwable
        // escapes run().
        try {
            runnable.attachScrollListener();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("EcSearchSpanHelper@d8fc.showCapsuleWords$1$1$2");
    }

    public static final void runOnPreLoadSucceedSparkLite(DeferredUiRunnable runnable) {
        TraceLogger.begin("SparkLoader@74bf.onPreLoadSucceedSparkLite$runnable$1");
        try {
            runnable.loadTemplateIntoView();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SparkLoader@74bf.onPreLoadSucceedSparkLite$runnable$1");
    }

    public final void attachScrollListener() {
        // Only the plain string is measured, with the EditText's own paint, so spans in the
        // builder do not change this width.
        float measureText = ((EditText) this.editText).getPaint().measureText(((SpannableStringBuilder) this.spannableText).toString());
        List<String> wordList = ((CapsuleWords) this.wordHolder).getWordList();
        // text width plus the extra width taken by each capsule word
        float totalWidth = measureText + (wordList != null ? wordList.size() : 0) * (CapsuleMetrics.capsulePadding + CapsuleMetrics.capsuleSpacing);
        // The visible width is handed to the listener inside an IntHolder object. For example, a
        // measured width of 500 with 20 total left padding gives 480.
        IntHolder intHolder = new IntHolder();
        intHolder.element = ((EditText) this.editText).getMeasuredWidth() - ((EditText) this.editText).getTotalPaddingLeft();
        // Without template reuse, the ImageView's right margin is also taken off. It counts as 0
        // when the view is null or its layout params carry no margins, so 480 with a 12 margin
        // becomes 468.
        if (!this.reuseTemplate) {
            ImageView imageView = (ImageView) this.imageView;
            int i = 0;
            if (imageView != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                if (marginLayoutParams != null) {
                    i = marginLayoutParams.rightMargin;
                }
            }
            intHolder.element -= i;
        }
        ((EditText) this.editText).setOnScrollChangeListener(new CapsuleScrollListener(totalWidth, intHolder, (ImageView) this.imageView));
    }

    public final void loadTemplateIntoView() {
        // The hybrid params are checked against HybridBundleParams and then handled as a
        // LynxTemplateContext, whose bundleDeferred is cleared before the data is applied.
        HybridParamsHolder hybridParamsHolder = ((LiteLynxView) this.editText).getHybridContext().hybridParams;
        if (hybridParamsHolder instanceof HybridBundleParams) {
            LynxTemplateContext lynxTemplateContext = (LynxTemplateContext) hybridParamsHolder;
            if (lynxTemplateContext != null) {
                lynxTemplateContext.bundleDeferred = null;
            }
        }
        // With reuse, the view's data is updated in place, which is skipped when the template data
        // is null. Without reuse, the data is stored on the container as battleUserInfo instead.
        if (this.reuseTemplate) {
            TemplateData templateData = (TemplateData) this.spannableText;
            if (templateData != null) {
                ((LiteLynxView) this.editText).updateData(templateData);
            }
        } else {
            ((SearchLynxContainer) this.wordHolder).battleUserInfo = (TemplateData) this.spannableText;
        }
        ((LiteLynxView) this.editText).startLynxRuntime();
        // processRender follows startLynxRuntime and runs only in the reuse case, where updateData
        // has already supplied the data.
        if (this.reuseTemplate) {
            ((LiteLynxView) this.editText).processRender();
        }
        // The fromCache engine event is logged only when the container's kitView is both a
        // ViewGroup and a LiteLynxView.
        KitView kitView = ((SearchLynxContainer) this.wordHolder).kitView;
        if (kitView != null && kitView instanceof ViewGroup && kitView instanceof LiteLynxView) {
            SearchLynxHelper searchLynxHelper = SearchLynxHelper.instance;
            LiteLynxView liteLynxView = (LiteLynxView) kitView;
            searchLynxHelper.getClass();
            SearchLynxHelper.logEngineEvent(liteLynxView, "fromCache");
        }
        // The handler is told about the render last, after the runtime has started and any render
        // has been requested.
        LiteLynxView liteLynxView2 = (LiteLynxView) this.editText;
        ((AbsKitHandler) this.imageView).onRender(liteLynxView2);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                runShowCapsuleWords(this);
                return;
            case 1:
                runOnPreLoadSucceedSparkLite(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
