/*
 * Lowers the editor preview canvas by one step in a configured resolution list when a material is
 * applied, and restores the saved size when an item is unselected. Two fields carry state between
 * these calls: hasDowngraded, and previousCanvasSize, the size captured just before a downgrade. A
 * downgrade must come before a reset, since reset does nothing unless hasDowngraded is set. Only
 * one step down is taken until a reset clears the flag. The preview API, and through it the
 * canvas, comes from the dependency container through a property delegate.
 */
package app.ui;

import com.bytedance.crash.Npth;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.IndexedValue;

public final class PreviewResolutionController
        extends BaseComponent2
        implements DiContainerOwner, MixPanelCallback {
    public static final ResolutionControllerCompanion Companion;
    public static final int STABILITY_FLAGS = 8;
    
    public final DiContainer diContainer;
    public final PropertyDelegate editPreviewApiDelegate;
    /**
     * True between a successful downgrade and the next successful reset, and it blocks further
     * downgrades in that time.
     */
    public boolean hasDowngraded;
    /**
     * Width and height saved before a downgrade. The value is (-1, -1) until then, which the
     * non-positive checks treat as invalid.
     */
    public Pair<Integer, Integer> previousCanvasSize;
    
    static {
        // The single property reference stored in PROPERTIES is the key passed to the delegate in
        // getEditPreviewApi. PROPERTIES is declared at the end of the class but filled here.
        ReflectProperty<Object>[] props = new ReflectProperty[1];
        props[0] = (ReflectProperty<Object>) new ReflectPropertyReference(
                PreviewResolutionController.class,
                "editPreviewApi",
                "getEditPreviewApi()Lcom/ss/android/ugc/aweme/shortvideo/preview/EditPreviewApi;",
                0);
        PROPERTIES = props;
        Companion = new ResolutionControllerCompanion();
    }
    
    public PreviewResolutionController(DiContainer container) {
        this.diContainer = container;
        // getDiContainer returns the field set just above, so that assignment must stay first.
        DiContainer dc = getDiContainer();
        this.editPreviewApiDelegate = DiProvider.provide(dc, EditPreviewApi2.class, null);
        this.previousCanvasSize = new Pair<Integer, Integer>(-1, -1);
    }
    
    private final EditPreviewApi2 getEditPreviewApi() {
        Object value = editPreviewApiDelegate.getValue(this, PROPERTIES[0]);
        return (EditPreviewApi2) value;
    }
    
    private final int getTargetLevel() {
        // Index into the resolution list at or beyond which no downgrade is made.
        int value = ((Number) ResolutionSettings.targetLevel.getValue()).intValue();
        return value;
    }
    
    private final List<Integer> getResolutionList() {
        Object value = ResolutionSettings.resolutionList.getValue();
        return (List<Integer>) value;
    }
    
    private final EditorState3 getPreviewCanvas() {
        EditPreviewApi2 api = getEditPreviewApi();
        Object value = api.getEditorStateHolder().getValue();
        return (EditorState3) value;
    }
    
    private final void downgradeResolution(boolean applyImmediately) {
        // This guard keeps a second apply from stepping down again and from overwriting the saved
        // size with an already reduced one.
        if (hasDowngraded) {
            logInfo("needDowngrade: false, has downgraded");
            return;
        }
        EditorState3 canvas = getPreviewCanvas();
        if (canvas != null) {
            Pair currentSize = canvas.getCanvasSize();
            // Saved before computing, because computeDowngradeResolution reads previousCanvasSize
            // rather than the canvas. It is overwritten even when no downgrade follows.
            this.previousCanvasSize = currentSize;
            Pair<Integer, Integer> newSize = computeDowngradeResolution();
            if (newSize != null) {
                // The flag is set only once a new size exists, so a refused downgrade leaves later
                // resets inactive.
                this.hasDowngraded = true;
                applyResolution(canvas, ((Number) newSize.getFirst()).intValue(), 
                               ((Number) newSize.getSecond()).intValue(), applyImmediately);
                StringBuilder sb = StringBuilderPool.acquire();
                sb.append("downgradeResolution: true -> ");
                sb.append(((Number) newSize.getFirst()).intValue());
                sb.append('x');
                sb.append(((Number) newSize.getSecond()).intValue());
                logInfo(StringBuilderPool.release(sb));
            }
        }
    }
    
    private final void logInfo(String msg) {
        VideoQualityLogger logger = VideoQualityLogger.INSTANCE;
        Logger2.info((LogTag12) logger, "EditPreviewResolution", msg);
    }
    
    private final void resetResolution(boolean applyImmediately) {
        if (!hasDowngraded) {
            logInfo("resetResolution: false, not downgraded");
            return;
        }
        EditorState3 canvas = getPreviewCanvas();
        // With no canvas the flag stays set, so a later call can still restore the size.
        if (canvas == null) return;
        
        int firstWidth = ((Number) previousCanvasSize.getFirst()).intValue();
        // An invalid saved size is logged and sent to the crash reporter as an
        // IllegalStateException. hasDowngraded stays true, so the next reset reaches the same
        // branch.
        if (firstWidth <= 0) {
            StringBuilder sb = StringBuilderPool.acquire();
            sb.append("resetResolution: false, previousCanvasSize is invalid. ");
            sb.append(((Number) previousCanvasSize.getFirst()).intValue());
            sb.append('x');
            sb.append(((Number) previousCanvasSize.getSecond()).intValue());
            String errorMsg = StringBuilderPool.release(sb);
            logError(errorMsg);
            Exception e = new IllegalStateException(errorMsg);
            Npth.reportBizException("EditPreviewResolution", (Throwable)e, errorMsg, MapUtilsKt.emptyMap());
            return;
        }
        int secondWidth = ((Number) previousCanvasSize.getSecond()).intValue();
        if (secondWidth <= 0) {
            StringBuilder sb = StringBuilderPool.acquire();
            sb.append("resetResolution: false, previousCanvasSize is invalid. ");
            sb.append(((Number) previousCanvasSize.getFirst()).intValue());
            sb.append('x');
            sb.append(((Number) previousCanvasSize.getSecond()).intValue());
            String errorMsg = StringBuilderPool.release(sb);
            logError(errorMsg);
            Exception e = new IllegalStateException(errorMsg);
            Npth.reportBizException("EditPreviewResolution", (Throwable)e, errorMsg, MapUtilsKt.emptyMap());
            return;
        }
        
        // The flag is cleared before applying, which allows the next downgrade.
        this.hasDowngraded = false;
        applyResolution(canvas, ((Number) previousCanvasSize.getFirst()).intValue(), 
                       ((Number) previousCanvasSize.getSecond()).intValue(), applyImmediately);
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("resetResolution: true, -> ");
        sb.append(((Number) previousCanvasSize.getFirst()).intValue());
        sb.append('x');
        sb.append(((Number) previousCanvasSize.getSecond()).intValue());
        logInfo(StringBuilderPool.release(sb));
    }
    
    private final void applyResolution(EditorState3 canvas, int width, int height, boolean applyImmediately) {
        // The old size is read before any change so the log shows the transition.
        Pair oldSize = canvas.getCanvasSize();
        canvas.setCanvasSize(width, height);
        canvas.applyCanvasSize(width, height);
        // Without applyImmediately, the new size is set and applied, but the preview is not
        // refreshed here.
        if (applyImmediately) {
            canvas.refreshPreview();
        }
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("set resolution: ");
        sb.append(((Number) oldSize.getFirst()).intValue());
        sb.append('x');
        sb.append(((Number) oldSize.getSecond()).intValue());
        sb.append(" -> ");
        sb.append(width);
        sb.append('x');
        sb.append(height);
        String msg = StringBuilderPool.release(sb);
        logInfo(msg);
    }
    
    private final void logError(String msg) {
        VideoQualityLogger logger = VideoQualityLogger.INSTANCE;
        Logger2.error((LogTag12) logger, "EditPreviewResolution", msg);
    }
    
    private final Pair<Integer, Integer> computeDowngradeResolution() {
        Pair<Integer, Integer> original = previousCanvasSize;
        int origWidth = ((Number) original.getFirst()).intValue();
        if (origWidth <= 0) {
            String msg = "needDowngrade: false, previousCanvasSize is invalid.";
            logError(msg);
            return null;
        }
        int origHeight = ((Number) original.getSecond()).intValue();
        if (origHeight <= 0) {
            String msg = "needDowngrade: false, previousCanvasSize is invalid.";
            logError(msg);
            return null;
        }
        Pair<Integer, Integer> pair = previousCanvasSize;
        int width = ((Number) pair.getFirst()).intValue();
        int height = ((Number) pair.getSecond()).intValue();
        // A square canvas counts as landscape, since width >= height.
        boolean isLandscape = width >= height;
        int shorterSide = Math.min(width, height);
        // Find the configured resolution closest to the shorter side
        List<Integer> resolutions = getResolutionList();
        // Picks the entry nearest to the shorter side by absolute difference. Ties keep the
        // earlier index, because only a strictly smaller difference replaces the choice. An empty
        // list throws NoSuchElementException.
        Iterable withIndex = ListUtils17.withIndex(resolutions);
        Iterator iter = withIndex.iterator();
        if (!iter.hasNext()) {
            throw new NoSuchElementException();
        }
        Object element = iter.next();
        if (iter.hasNext()) {
            IndexedValue indexed = (IndexedValue) element;
            Object value = indexed.getValue();
            int val = ((Number) value).intValue();
            int diff = Math.abs(val - shorterSide);
            while (iter.hasNext()) {
                Object next = iter.next();
                indexed = (IndexedValue) next;
                value = indexed.getValue();
                val = ((Number) value).intValue();
                int diff2 = Math.abs(val - shorterSide);
                if (diff > diff2) {
                    element = next;
                    diff = diff2;
                }
            }
        }
        IndexedValue closest = (IndexedValue) element;
        int closestIndex = closest.getIndex();
        int targetLevel = getTargetLevel();
        // Example: with list [1080, 720, 540], target level 1 and a 1920x1080 canvas, the shorter
        // side 1080 matches index 0. Since 0 < 1, the step goes to index 1.
        if (closestIndex >= targetLevel) {
            String msg = "needDowngrade: false, already the target resolution.";
            logInfo(msg);
            return null;
        }
        int newIndex = closestIndex + 1;
        List<Integer> reslist = getResolutionList();
        int lastIdx = ListUtils16.lastIndex(reslist);
        // The index is clamped to the last entry. If that leaves it unchanged, the closest entry
        // is already the last one and nothing is returned.
        if (newIndex > lastIdx) {
            newIndex = lastIdx;
        }
        if (newIndex == closestIndex) {
            String msg = "needDowngrade: false, almost the minimal resolution.";
            logInfo(msg);
            return null;
        }
        // Keep the aspect ratio while the shorter side takes the next lower resolution
        if (isLandscape) {
            List<Integer> reslist2 = getResolutionList();
            int minorSide = ((Number) ListProtector.get(reslist2, newIndex)).intValue();
            // Uses integer arithmetic with truncation. Continuing the example, 1920 * 720 / 1080 =
            // 1280, giving 1280x720. The product is formed in int before dividing.
            int scaledWidth = width * minorSide / height;
            Pair<Integer, Integer> result = new Pair(scaledWidth, minorSide);
            return result;
        } else {
            List<Integer> reslist2 = getResolutionList();
            int minorSide = ((Number) ListProtector.get(reslist2, newIndex)).intValue();
            // Portrait mirror of the example: 1080x1920 with 720 gives 720x1280.
            int scaledHeight = height * minorSide / width;
            Pair<Integer, Integer> result = new Pair(minorSide, scaledHeight);
            return result;
        }
    }
    
    @Override
    public void setLoadingVisible(boolean visible) {
        // Logs the unselect and restores the saved size. The flag decides whether the preview
        // refreshes at once.
        logInfo("unselect item");
        resetResolution(visible);
    }
    
    @Override
    public void setMusicEnabled(boolean musicEnabled) {
        // Logs a material apply and steps the resolution down. The flag decides whether the
        // preview refreshes at once.
        logInfo("onApplyMaterial");
        downgradeResolution(musicEnabled);
    }
    
    public MixPanelCallback asPreviewController() {
        return this;
    }
    
    @Override
    public ComponentMarker getApiComponent() {
        // Returns this object, and the preceding call has no effect on the result.
        asPreviewController();
        return this;
    }
    
    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }
    
    public static final ReflectProperty<Object>[] PROPERTIES;
}
