/*
 * Configures a draggable bottom sheet from its container's current height and hands the behavior
 * to the dialog fragment. Peek height, expanded offset and half-expanded ratio come from that
 * height. Any slide callback left on an earlier behavior is removed, a new one is registered, and
 * the sheet starts collapsed. The new callback gets the same offsets and drawables, so the start
 * state and later drags report matching values to the fragment.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pcs.business.common.ui.PcsDraggableBottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.tiktok.lite.R;

public final class BottomSheetSetupRunnable implements Runnable {
    public final ViewGroup container;
    public final Drawable expandedDrawable;
    public final PcsDraggableBottomSheetDialogFragment dialogFragment;
    public final BottomSheetBehavior<ViewGroup> bottomSheet;
    public final Drawable collapsedDrawable;

    public BottomSheetSetupRunnable(ViewGroup viewGroup, Drawable drawable, PcsDraggableBottomSheetDialogFragment pcsDraggableBottomSheetDialogFragment, BottomSheetBehavior<ViewGroup> bottomSheetBehavior, Drawable drawable2) {
        this.container = viewGroup;
        this.expandedDrawable = drawable;
        this.dialogFragment = pcsDraggableBottomSheetDialogFragment;
        this.bottomSheet = bottomSheetBehavior;
        this.collapsedDrawable = drawable2;
    }

    public final void setupSheet() {
        // A height of 0 gives a peek height, offsets and half-expanded ratio of 0.
        int height = this.container.getHeight();
        AvatarView6 avatarView6 = (AvatarView6) this.container.findViewById(R.id.fut);
        if (avatarView6 != null) {
            avatarView6.setImageDrawable(this.expandedDrawable);
        }
        this.dialogFragment.onBehaviorReady(this.bottomSheet);
        PcsDraggableBottomSheetDialogFragment fragment = this.dialogFragment;
        BottomSheetBehavior<ViewGroup> behavior = this.bottomSheet;
        Drawable drawable = this.expandedDrawable;
        Drawable drawable2 = this.collapsedDrawable;
        float sheetHeight = height;
        // For a 1000px container: peek height 700, expanded offset about 100, peek offset 300, and
        // a half-expanded ratio of 700/1000 = 0.7.
        float peekOffset = sheetHeight * 0.3f;
        float expandedOffset = sheetHeight * 0.100000024f;
        behavior.setPeekHeight((int) (0.7f * sheetHeight));
        behavior.setExpandedOffset((int) expandedOffset);
        behavior.setHalfExpandedRatio(behavior.getPeekHeight() / sheetHeight);
        // With fit-to-contents off, the behavior uses the expanded offset and half-expanded ratio
        // set above.
        behavior.setFitToContents(false);
        behavior.setHideable(false);
        behavior.setDraggable(true);
        // drop the callback registered on a previous behavior
        SheetSlideCallback2 oldCallback = fragment.sheetCallback;
        // Removal needs both an old callback and an old behavior; otherwise the old callback is
        // simply overwritten below.
        if (oldCallback != null) {
            BottomSheetBehavior<ViewGroup> oldBehavior = fragment.behavior;
            if (oldBehavior != null) {
                oldBehavior.removeBottomSheetCallback(oldCallback);
            }
        }
        // The fragment must hold this behavior so that a later setup can remove the callback added
        // here from it.
        fragment.behavior = behavior;
        // State 4 is BottomSheetBehavior's collapsed state, matching the peek offset sent to the
        // fragment just after.
        behavior.setState(4);
        if (avatarView6 != null) {
            avatarView6.setImageDrawable(drawable);
        }
        fragment.onSheetSlide(peekOffset);
        // The drawables are passed crosswise: the callback shows this runnable's collapsedDrawable
        // on expand and its expandedDrawable on collapse, matching the image set above for the
        // collapsed start.
        SheetSlideCallback2 callback = new SheetSlideCallback2(avatarView6, drawable2, fragment, expandedOffset, drawable, peekOffset);
        fragment.sheetCallback = callback;
        behavior.addBottomSheetCallback(callback);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PcsDraggableBottomSheetDialogFragment@603f.onViewCreated$2");
        try {
            setupSheet();
        } catch (Throwable throwable) {
            // A throwable that isCritical reports as critical is swallowed and the trace end is
            // still recorded. Any other is rethrown and skips TraceLogger.end.
            if (!ExceptionFilter.isCritical(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PcsDraggableBottomSheetDialogFragment@603f.onViewCreated$2");
    }
}
