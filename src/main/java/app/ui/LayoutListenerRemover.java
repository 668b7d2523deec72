/*
 * One-argument callback that ignores its argument and detaches a PreviewLayoutChangeListener from
 * the rich text preview view it was built with.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutListenerRemover extends LambdaBase implements Function1 {
    /**
     * If the listener is not registered on this view, removing it has no effect.
     */
    public final View view;
    public final PreviewLayoutChangeListener listener;

    @Override
    public final Object invoke(Object obj) {
        this.view.removeOnLayoutChangeListener(this.listener);
        return Unit.INSTANCE;
    }

    public LayoutListenerRemover(RichTextPreviewView richTextPreviewView, PreviewLayoutChangeListener previewLayoutChangeListener) {
        super(1);
        this.view = richTextPreviewView;
        this.listener = previewLayoutChangeListener;
    }
}
