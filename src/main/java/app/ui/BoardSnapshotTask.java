/*
 * Builds a square snapshot of the board items on a LiveBoardsTipView and hands it to a callback.
 * invoke receives the callback and gathers capture targets: draggable item views whose type is not
 * 6, plus the billboard view when the data channel holds render info with a source. It sizes the
 * bitmap with BoardLayoutUtils.computeLayoutBounds and draws each target at its offset with
 * rounded clipping. Draggable items are made opaque for the drawing and set back to alpha 0
 * afterwards.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.billboard.IBillboardService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardSnapshotTask extends LambdaBase implements Function1 {
    public final LiveBoardsTipView $container;

    public BoardSnapshotTask(LiveBoardsTipView boardsLayout) {
        super(1);
        this.$container = boardsLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Function1 onResult = (Function1) obj;
        DataChannel dataChannel = this.$container.getDataChannel();
        boolean hasBillboardSource = false;
        BulletRenderInfo renderInfo;
        // The billboard is captured only when the channel exists and its BulletRenderInfo has a
        // non-null source.
        if (dataChannel != null && (renderInfo = (BulletRenderInfo) dataChannel.get(BoardItemChannelKey.class)) != null && renderInfo.source != null) {
            hasBillboardSource = true;
        }
        LiveBoardsTipView liveBoardsTipView = this.$container;
        ArrayList<BoardCaptureTarget> arrayList = new ArrayList<>();
        // Keeps views that are DraggableFrameLayout and then drops those whose board item type is
        // 6; BoardItemViewFilter runs first, so the cast in BoardItemTypeFilter holds.
        arrayList.addAll(SequenceUtils.toList(SequenceUtils.filter(SequenceUtils.mapNotNull(new ViewGroupSequence(liveBoardsTipView), new BoardItemViewFilter()), new BoardItemTypeFilter())));
        if (hasBillboardSource) {
            BillboardContainer billboardView = ServiceLocator26.getService(IBillboardService.class).getBillboardView();
            // The billboard view is wrapped in ViewGroupCaptureTarget only when it is a ViewGroup;
            // otherwise it is left out.
            if (billboardView instanceof ViewGroup) {
                arrayList.add(new ViewGroupCaptureTarget((ViewGroup) billboardView));
            }
        }
        Bitmap bitmap = null;
        if (!arrayList.isEmpty()) {
            for (BoardCaptureTarget next : arrayList) {
                // Draggable items are made fully opaque before drawing so they show in the bitmap;
                // the loop near the end sets them back to alpha 0.
                if (next instanceof DraggableFrameLayout) {
                    View view = (View) next;
                    ViewAttachTracker.track(view);
                    view.setAlpha(1.0f);
                }
            }
            ArrayList<BoardItemLayoutData> arrayList2 = new ArrayList<>();
            for (BoardCaptureTarget positionAndDimensions : arrayList) {
                BoardItemLayoutData positionAndDimensions2 = positionAndDimensions.getPositionAndDimensions();
                // Targets without layout data are left out of the bounds; if every target lacks
                // it, the size is 0 and createBitmap fails below.
                if (positionAndDimensions2 != null) {
                    arrayList2.add(positionAndDimensions2);
                }
            }
            LayoutBounds layoutBounds = BoardLayoutUtils.computeLayoutBounds(arrayList2);
            int bitmapSize = (int) (layoutBounds.contentDimension + (layoutBounds.contentMargin * 2));
            Pair pair;
            try {
                Bitmap createdBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
                Canvas createdCanvas = new Canvas(createdBitmap);
                pair = new Pair(createdBitmap, createdCanvas);
            } catch (Exception e) {
                Logger26.error("V2BoardItemContainerSize", "createBitmapAndCanvas -- null");
                // When allocation fails, the callback gets null and the method returns at once,
                // skipping both the drawing loop and the alpha loop.
                onResult.invoke(null);
                return Unit.INSTANCE;
            }
            Bitmap bitmap2 = (Bitmap) pair.component1();
            Canvas canvas = (Canvas) pair.component2();
            for (BoardCaptureTarget boardCaptureTarget : arrayList) {
                BoardItemLayoutData positionAndDimensions3 = boardCaptureTarget.getPositionAndDimensions();
                if (positionAndDimensions3 != null) {
                    // Uses the same offset formula as BoardLayoutUtils.captureBitmap: the position
                    // minus the box minimum, plus the margin and the centering margin for that
                    // axis.
                    float positionX = (positionAndDimensions3.positionX - layoutBounds.minX) + layoutBounds.contentMargin + layoutBounds.extraXMargin;
                    float positionY = (positionAndDimensions3.positionY - layoutBounds.minY) + layoutBounds.contentMargin + layoutBounds.extraYMargin;
                    int save = canvas.save();
                    canvas.translate(positionX, positionY);
                    try {
                        ViewGroup captureView = boardCaptureTarget.getCaptureView();
                        int clipSave = BoardLayoutUtils.clipRoundedView(canvas, captureView, boardCaptureTarget.getRadiusPx());
                        ViewDrawer.drawView(canvas, captureView);
                        // A clip save of -1 means no clip was applied, so only a non-negative
                        // count is restored; the outer restore in finally undoes the translation
                        // in either case.
                        if (clipSave >= 0) {
                            canvas.restoreToCount(clipSave);
                        }
                    } catch (Exception e) {
                        // A failing item is left out of the snapshot.
                    } finally {
                        canvas.restoreToCount(save);
                    }
                }
            }
            // Runs after all drawing is done, so every draggable target ends at alpha 0 whatever
            // alpha it had before.
            for (BoardCaptureTarget boardCaptureTarget2 : arrayList) {
                if (boardCaptureTarget2 instanceof DraggableFrameLayout) {
                    View view = (View) boardCaptureTarget2;
                    ViewAttachTracker.track(view);
                    view.setAlpha(0.0f);
                }
            }
            bitmap = bitmap2;
        }
        // Also reached with a null bitmap when no targets were found.
        onResult.invoke(bitmap);
        return Unit.INSTANCE;
    }
}
