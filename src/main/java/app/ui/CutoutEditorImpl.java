/*
 * Edits the NLE timeline model of a clip slot for brush-based, automatic and chroma-key cutouts.
 * Touches enter through handleTouchEvent, which maps each finger position into the visible canvas,
 * forwards it to the session's brush wrapper, moves a preview circle through updateStrokeCircle
 * and records 0..1 points in brushData. applyCustomCutout later turns those points into an
 * interactive matting pen. splitSlotPair creates the brush sticker slot and the circle effect slot
 * whose JSON parameters the brush methods read and rewrite. Edits are published through
 * dispatchAction with the caller's CommitMode, sometimes with a serialized ActionMsg naming the
 * operation.
 */
package app.ui;

import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.bytedance.ies.cutsame.cut_android.NLETemplateSource;
import com.bytedance.ies.nle.editor_jni.MapStrStr;
import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEChromaChannel;
import com.bytedance.ies.nle.editor_jni.NLECustomMattingParam;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEInteractivePenParam;
import com.bytedance.ies.nle.editor_jni.NLEMattingStroke;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentBrushSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel;
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecFloat;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;
import com.ss.android.vesdk.VEConfigCenter;
import com.ss.ugc.android.editor.core.CircleParams;
import com.ss.ugc.android.editor.core.CutoutBrushParams;
import com.ss.ugc.android.editor.core.StrokeParams;
import com.ss.ugc.android.editor.core.editor.ColorPickerInfo;

import java.io.File;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;
import kotlin.text.u;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AmazingMatteBlendConfig;

/**
 * 抠笔/自动抠图/色度抠图
 */
public final class CutoutEditorImpl extends BaseAnimationHandler implements SlotEditOperations {
    /**
     * Created on ACTION_DOWN only while null, firing a MotionTask every 33 ms from the start. It
     * is cancelled and set back to null on ACTION_UP or ACTION_CANCEL, so this instance runs at
     * most one timer per gesture.
     */
    public PthreadTimer timer;
    /**
     * Flat list of brush points stored as x, y pairs, each normalized to 0..1 from the canvas's
     * top-left corner by collectBrushPoint. It is cleared at each ACTION_DOWN, so it holds only
     * the latest stroke. applyCustomCutout returns early while it is empty.
     */
    public final List<Float> brushData = new ArrayList<>();
    /**
     * Shared preview-circle state. updateStrokeCircle serializes the whole object on every call,
     * so a diameter or canvas size set by applyBrushDiameter, setSlotSpeed, setBrushCanvasSize or
     * splitSlotPair travels with each later position update.
     */
    public final CircleParams circleParams = new CircleParams(0, 0, false, 0.0f, 0.0f, null, null, 127, null);
    /**
     * Read once when the instance is built, defaulting to false. In handleTouchEvent it chooses
     * processTouchUpWithFlag over processTouchUp when a stroke ends.
     */
    public final Boolean optimizeCustomMatting = VEConfigCenter.getInstance().getValue("ve_optimize_custom_matting", false);

    public CutoutEditorImpl(EditorContext2 context) {
        super(context);
    }

    /**
     * Runs the magnifier's finish listener when the finger's raw screen position lies strictly
     * inside the magnifier view's on-screen bounds, and returns at once when there is no
     * magnifier. Both the raw point and the bounds, from getLocationOnScreen plus width and
     * height, are in screen space, and a point exactly on an edge does not count. For a 300 by 300
     * view at (100, 200), a raw point (250, 350) triggers the listener and (100, 350) does not.
     */
    public static void handleTouchInside(CutoutBrushMotionParam p) {
        int[] location = new int[2];
        MagnifierParam matchExpr = p.magnifyParam;
        if (matchExpr == null) return;
        View magnifySurfaceView = matchExpr.magnifySurfaceView;
        magnifySurfaceView.getLocationOnScreen(location);
        float x = p.fingerMotionEvent.getRawX();
        float y = p.fingerMotionEvent.getRawY();
        // getOrNull falls back to 0, so a missing entry treats the view as anchored at the screen
        // origin.
        Integer locationXValue = ArrayUtils.getOrNull(0, location);
        int locationX = locationXValue != null ? locationXValue : 0;
        Integer locationYValue = ArrayUtils.getOrNull(1, location);
        int locationY = locationYValue != null ? locationYValue : 0;
        int right = magnifySurfaceView.getWidth() + locationX;
        int bottom = magnifySurfaceView.getHeight() + locationY;
        boolean isInHorizontal = x < (float) right && x > (float) locationX;
        boolean isInVertical = y < (float) bottom && y > (float) locationY;
        if (isInHorizontal && isInVertical) {
            PlaybackFinishListener finish = matchExpr.finishListener;
            if (finish != null) {
                finish.onFinished();
            }
        }
    }

    /**
     * 为素材准备抠图工作目录（以素材文件的 md5 命名），失败时返回 null
     */
    public static String prepareMattingWorkspace(NLETrackSlot slot, String rootPath) {
        // The source path comes from the slot's VIDEO or IMAGE resource first and from the video
        // segment's resource node second. As a side effect, the folder name is stored as the "md5"
        // extra on that resource node, where applyMattingResult reads it and then removes it.
        // Returns null for a null slot or when no usable path is found.
        if (slot == null) {
            return null;
        }
        // The segment may be null, in which case neither the fallback lookup nor the md5 extra
        // happens.
        NLESegmentAudio segment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI());
        String sourcePath = SlotResources.getResourcePath(slot,
                Lists.listOf(new ResourceType[]{ResourceType.VIDEO, ResourceType.IMAGE}));
        if (sourcePath == null && segment != null) {
            NLEResourceNode resource = segment.LJFF();
            if (resource != null) {
                sourcePath = resource.LIZJ();
            }
        }
        // A null path, a path for which a0.LJJJ holds, or one rejected by MediaPaths.isValid falls
        // through to the warning log and a null result.
        if (sourcePath != null && !a0.LJJJ(sourcePath) && MediaPaths.isValid(sourcePath)) {
            // The string is resolved through a Uri to a file path before hashing, so the digest is
            // taken from the file that path names.
            Uri uri = UriUtils.toUri(sourcePath);
            String path = UriPathResolver.getPath(AppContextHolder.getContext(), uri);
            // The digest goes through u.LJJI twice, first with ':' and '_' and then with ';' and
            // the empty string, before it names the folder. The same string is stored as the "md5"
            // extra.
            String md5 = u.LJJI(u.LJJI(FileHashUtils.md5(new PathFile(path)), ":", "_", false), ";", "", false);
            File file = new PathFile(rootPath, md5);
            if (segment != null) {
                NLENode resource = segment.LJFF();
                if (resource != null) {
                    // applyMattingResult reads this extra right after calling this method and
                    // moves it into AIMattingManager.md5Map, keyed by the slot UUID.
                    resource.setExtra("md5", md5);
                }
            }
            // An existing folder is reused, so repeated matting on the same source file shares one
            // workspace. The result of mkdirs is not checked.
            if (!file.exists()) {
                file.mkdirs();
            }
            Logger7.logDebug(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sourceFile =")
                    .append(sourcePath).append(" workSpaceFile = ").append(file.getAbsolutePath())));
            return file.getAbsolutePath();
        }
        Logger7.logWarn(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sourceFile =").append(sourcePath)));
        return null;
    }

    /**
     * Changes the shared circleParams, then sends all of it to the effect wrapper as the
     * "circle_params" entry of an action aimed at the slot's UUID. When shouldDraw is false only
     * the visibility flag changes and the last position is kept. handleTouchEvent passes points
     * normalized to -1..1 around the canvas centre, so (0, 0) is the centre. Nothing is sent
     * without a UUID, JSON, session or effect wrapper, but the field changes still stick.
     */
    public void updateStrokeCircle(NLETrackSlot slot, float x, float y, boolean shouldDraw) {
        if (shouldDraw) {
            this.circleParams.strokeCircleVisible = true;
            this.circleParams.strokeCirclePos = Lists.listOf(new Float[]{x, y});
        } else {
            this.circleParams.strokeCircleVisible = false;
        }
        CircleParams circleParams = this.circleParams;
        String uuid = slot.getUUID();

        if (uuid != null) {
            String json = GsonProtectorUtils.toJson(new Gson(), circleParams);
            if (json != null) {
                MapStrStr map = new MapStrStr();
                map.put("circle_params", json);

                EditorSession effectWrapper = this.context.getSession();
                if (effectWrapper != null) {
                    NleEffectWrapper instance = effectWrapper.getEffectWrapper();
                    if (instance != null) {
                        instance.handleAction(Boolean.TRUE, uuid, 0, map, NoOpAction.INSTANCE);
                    }
                }
            }
        }
    }

    /**
     * Stores the touch point in brushData, normalized to 0..1 from the top-left of the visible
     * canvas rather than around its centre. Example: a 1000 by 2000 preview with surfaceViewRatio
     * 0.5 and canvasRatio 1.0 gives a 1000 by 1000 canvas spanning y 500..1500. A finger at (250,
     * 750) is stored as 0.25, 0.25. A finger at (250, 1800) is clamped to y 1500 and stored as
     * 0.25, 1.0.
     */
    public void collectBrushPoint(CutoutBrushMotionParam q) {
        float previewWidth = q.previewPanelSize.getWidth();
        float previewHeight = q.previewPanelSize.getHeight();
        float surfaceViewRatio = q.surfaceViewRatio;
        // previewHeight * surfaceViewRatio serves as the surface width that the canvas is fitted
        // into.
        float v12 = previewHeight * surfaceViewRatio;
        float videoRatio = q.canvasRatio;
        Pair<Float, Float> advanceParams = null;
        float fingerX = q.fingerMotionEvent.getX();
        float fingerY = q.fingerMotionEvent.getY();
        // If the canvas is wider than the surface, its width fills the surface width and its
        // height becomes width / canvasRatio. Otherwise its height fills the preview and its width
        // is canvasRatio * previewHeight.
        advanceParams = videoRatio > surfaceViewRatio ? new Pair<>(v12, v12 / videoRatio) : new Pair<>(videoRatio * previewHeight, previewHeight);
        float realWidth = advanceParams.getFirst();
        float realHeight = advanceParams.getSecond();
        float l = previewWidth / 2.0f - realWidth / 2.0f;
        float t = previewHeight / 2.0f - realHeight / 2.0f;
        float r = previewWidth / 2.0f + realWidth / 2.0f;
        float b = previewHeight / 2.0f + realHeight / 2.0f;
        RectF edge = new RectF(l, t, r, b);
        // Clamping keeps a stroke that leaves the canvas on its border, so the stored values never
        // fall outside 0..1.
        Pair<Float, Float> fingerXY = new Pair<>(MathUtils4.clamp(fingerX, edge.left, edge.right),
                MathUtils4.clamp(fingerY, edge.top, edge.bottom));
        fingerX = fingerXY.getFirst();
        fingerY = fingerXY.getSecond();
        float normXImpact = (fingerX - edge.left) / realWidth;
        float normYImpact = (fingerY - edge.top) / realHeight;
        Pair<Float, Float> valueM = new Pair<>(normXImpact, normYImpact);
        Logger7.logInfo("Editor-Pro-Log.devuser", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("bachBrushData ").append(((Number) valueM.getFirst()).floatValue()).append(' ').append(((Number) valueM.getSecond()).floatValue())));
        List<Float> list = this.brushData;

        // x and y are appended together, so the list length stays even and applyCustomCutout can
        // hand it to the pen as point pairs.
        list.add(valueM.getFirst());
        this.brushData.add(valueM.getSecond());
    }

    @Override
    public void applyBrushDiameter(NLETrackSlot slot, NLETrackSlot circleSlot, float strokeCircleDiameter, CommitMode mode) {
        // Rewrites the brush sticker's JSON with strokeCircleDiameter as the brush size, keeping
        // the stored color, hardness and canvas size. It then hides the circle on circleSlot and
        // resets the player surface before dispatching. Nothing happens when the slot has no brush
        // sticker or its content is empty. JSON errors propagate unchanged through rethrow.
        try {
            NLESegmentBrushSticker sticker = NLESegmentBrushSticker.LJIIIIZZ(slot.LJIJJLI());
            if (sticker != null) {
                String content = sticker.LJIIIZ();
                if (!TextUtils.isEmpty(content)) {
                    JSONObject json = new JSONObject(content);
                    // A missing "brush_color" array and an empty one both end in the "#0BE09B"
                    // default below.
                    JSONArray colorArray = json.optJSONArray("brush_color");
                    List<Float> colors = null;
                    if (colorArray != null) {
                        colors = new ArrayList<>();
                        int num = colorArray.length();
                        for (int i = 0; i < num; i++) {
                            colors.add((float) colorArray.optDouble(i));
                        }
                    }
                    // org.json returns NaN from optDouble and 0 from optInt for missing keys, and
                    // those values are written back as they are.
                    float hardness = (float) json.optDouble("brush_hardness");
                    int canvasWidth = json.optInt("canvas_width");
                    int canvasHeight = json.optInt("canvas_height");
                    List brushColor;
                    if (colors == null || (brushColor = ListUtils17.nonEmptyOrNull(colors)) == null) {
                        brushColor = HexColorRgbaParser.parse("#0BE09B");
                    }
                    // The last argument repeats canvasWidth, as it does in every CutoutBrushParams
                    // built in this class.
                    sticker.LJIIJ(new CutoutBrushParams(canvasWidth, canvasHeight, brushColor, strokeCircleDiameter, hardness, canvasWidth).LIZ());
                    // Stored so that later updateStrokeCircle calls, including those from
                    // handleTouchEvent, draw the circle at this diameter.
                    this.circleParams.strokeCircleDiameter = strokeCircleDiameter;
                    this.updateStrokeCircle(circleSlot, 0.0F, 0.0F, false);
                    this.context.getPlayer().resetSurface(null);
                    this.dispatchAction(null, mode);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setSlotSpeed(NLETrackSlot slot, float diameter) {

        // Sets the circle diameter and shows the circle at (0, 0), the canvas centre in
        // handleTouchEvent's coordinates, then resets the surface. Unlike applyBrushDiameter, it
        // neither touches the sticker JSON nor dispatches.
        this.circleParams.strokeCircleDiameter = diameter;

        this.updateStrokeCircle(slot, 0.0F, 0.0F, true);

        this.context.getPlayer().resetSurface(null);
    }

    @Override
    public void applyStroke(NLETrackSlot slot, NLEResourceNode res, StrokeParams param, CommitMode mode) {
        // Replaces any strokes on the slot's existing AI matting segment with one stroke built
        // from param, serialized to JSON, and the res resource. Returns silently when the slot,
        // its matting, its segment or param is null. The APPLY_STROKE message is dispatched even
        // when LIZLLL yields null and no stroke was added.
        if (slot == null) {
            return;
        }
        NLEAIMatting mattingData = slot.LJIILIIL();
        if (mattingData == null) return;
        NLESegmentAIMatting segment = mattingData.LIZIZ();
        if (segment == null) return;

        //抠图墨笔
        if (param == null) {
            return;
        }
        NLESegmentAIMatting aiMatting = NLESegmentAIMatting.LIZLLL(segment);
        if (aiMatting != null) {
            // Clearing first keeps strokes from accumulating, so each successful call leaves a
            // single stroke.
            NLEEditorJniJNI.NLESegmentAIMatting_clearStroke(aiMatting.LIZJ, aiMatting);
            NLEMattingStroke nleMattingStroke = new NLEMattingStroke();
            String str = GsonUtils5.toJson(param);
            NLEEditorJniJNI.NLEMattingStroke_setParams(nleMattingStroke.LIZ, nleMattingStroke, str);
            NLEEditorJniJNI.NLEMattingStroke_setStroke(nleMattingStroke.LIZ, nleMattingStroke, NLEResourceNode.LIZ(res), res);
            NLEEditorJniJNI.NLESegmentAIMatting_addStroke(aiMatting.LIZJ, aiMatting, nleMattingStroke.LIZ, nleMattingStroke);
        }
        String json = GsonUtils5.toJson(new ActionMsg(OperationType.APPLY_STROKE.getNameId(), null, null, null, null, 30));
        this.dispatchAction(json, mode);
    }

    @Override
    public void clearMattingStroke(NLETrackSlot slot, CommitMode mode) {
        // Follows the same lookup chain as applyStroke but only clears the strokes. The
        // APPLY_STROKE message goes out only when the segment resolves, so a slot without matting
        // produces no action.
        if (slot.LJIILIIL() != null) {
            NLEAIMatting mattingData = slot.LJIILIIL();
            if (mattingData != null) {
                NLESegmentAIMatting segment = mattingData.LIZIZ();
                if (segment != null) {
                    NLESegmentAIMatting aiMatting = NLESegmentAIMatting.LIZLLL(segment);
                    if (aiMatting != null) {
                        NLEEditorJniJNI.NLESegmentAIMatting_clearStroke(aiMatting.LIZJ, aiMatting);
                        String json = GsonUtils5.toJson(new ActionMsg(OperationType.APPLY_STROKE.getNameId(), null, null, null, null, 30));
                        this.dispatchAction(json, mode);
                    }
                }
            }
        }
    }

    @Override
    public void setSlotLabel(NLETrackSlot slot, int metaInt, String modelMetaStr) {
        // Starts matting for the slot through the session's MattingService. With existing matting,
        // the third argument is the LJIIL value of that matting's segment. Otherwise a folder is
        // prepared under the draft workspace with prepareMattingWorkspace, which also tags the
        // source resource with its "md5" extra. A missing session, service, draft source or
        // workspace, or an empty path, returns without starting anything. Nothing is dispatched
        // here.
        if (slot.LJIILIIL() != null) {
            String modelCacheDirId2 = NLESegmentAIMatting.LIZLLL(slot.LJIILIIL().LIZIZ()).LJIIL();
            EditorSession l = context.getSession();
            if (l == null) return;
            MattingService t = l.getMattingService();
            if (t == null) return;
            t.applyMatting(metaInt, slot.getUUID(), modelCacheDirId2, modelMetaStr);

        } else {
            DraftFileSource s = context.getDraftFiles();
            if (s == null) return;
            File rootFile = s.getWorkspaceFile();
            if (rootFile == null) return;
            //workSpaceFile 在素材的md5Path路径下
            String str = prepareMattingWorkspace(slot, rootFile.getAbsolutePath());
            if (str == null || a0.LJJJ(str)) {
                return;
            }
            EditorSession l = context.getSession();
            if (l == null) return;
            MattingService t = l.getMattingService();
            if (t == null) return;
            t.applyMatting(metaInt, slot.getUUID(), str, modelMetaStr);
        }
    }

    @Override
    public void cancelMattingView(NLETrackSlot slot,
                                  CommitMode mode,
                                  Function1<? super NLEAIMatting, Unit> matchStatement) {
        // Dispatches AUTO_CUTOUT_MATTING when TimelineQueries.hasAiOrSaliencyMatting holds for the
        // slot and AI_MATTING otherwise, after removing the slot's AI matting. A slot without
        // matting is left alone and nothing is dispatched. applyMattingResult calls this method
        // for its revert path.
        Logger7.logDebug(TAG,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("--cancelMattingView-- ").append(slot.getUUID())));
        ActionMsg actionMsg;
        if (slot.LJIILIIL() != null) {
            if (TimelineQueries.hasAiOrSaliencyMatting(slot)) {
                actionMsg = new ActionMsg(OperationType.AUTO_CUTOUT_MATTING.getNameId(), null, null, null, null, 30);
            } else {
                actionMsg = new ActionMsg(OperationType.AI_MATTING.getNameId(), null, null, null, null, 30);
            }
            if (matchStatement != null) {
                // This runs before LJJIJLIJ(null) detaches the matting, so the callback still
                // receives the matting object. LJJIJLIJ is the same call that attaches matting in
                // applyMattingResult.
                matchStatement.invoke(slot.LJIILIIL());
            }
            slot.LJJIJLIJ(null);
            String json = GsonUtils5.toJson(actionMsg);

            this.dispatchAction(json, mode);
        }
    }

    @Override
    public void removeSlotKeyframes(NLETrackSlot slot, CommitMode mode) {
        // Undoes what applyMattingResult marks. It drops the "from_ep_create" extra, detaches any
        // matting with a STOP_AI_MATTING message, and clears the "editing_matting_task_ready"
        // flag. The extra and the flag are cleared even when the slot has no matting.
        Logger7.logDebug(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("--cancelMattingView-- ").append(slot.getUUID())));
        slot.removeExtraWithKey("from_ep_create");

        if (slot.LJIILIIL() != null) {
            slot.LJJIJLIJ(null);
            String json = GsonUtils5.toJson(new ActionMsg(OperationType.STOP_AI_MATTING.getNameId(), null, null, null, null, 30));
            this.dispatchAction(json, mode);
        }
        EditorUtils.clearFlag(context, "editing_matting_task_ready", Boolean.TRUE);

    }

    @Override
    public void setSlotFlag(boolean isPre, NLETrackSlot slot, int progress, CommitMode mode) {
        // When isPre is true, the matting segment gets Normal blend with 0 passed to LJIILLIIL,
        // the same setter applyCustomCutout fills from intensity. Otherwise it gets Preview blend
        // with progress. dispatchAction runs in every case, even when the slot has no matting and
        // nothing changed.
        if (isPre) {
            NLESegmentAIMatting matting;
            NLEAIMatting aiMatting = slot.LJIILIIL();
            if (aiMatting != null) {
                matting = aiMatting.LIZIZ();
                if (matting != null) {
                    matting.LJIIZILJ(BlendMode.NLEMattingBlendModeNormal);
                    matting.LJIILLIIL(0);
                }
            }
        } else {
            NLESegmentAIMatting matting;
            NLEAIMatting aiMatting = slot.LJIILIIL();
            if (aiMatting != null) {
                matting = aiMatting.LIZIZ();
                if (matting != null) {
                    matting.LJIIZILJ(BlendMode.NLEMattingBlendModePreview);
                    matting.LJIILLIIL(progress);
                }
            }
        }
        this.dispatchAction(null, mode);
    }

    @Override
    public void applyChromaChannel(NLETrackSlot slot, CommitMode mode, Function1<? super NLESegmentChromaChannel, Unit> callback) {
        // A null slot is replaced by the selected slot, and the method returns if there is none.
        // The callback gets the segment of the slot's first chroma channel, or null without one,
        // before slot.LJI() runs. Dispatch then follows with no message. applyMattingResult and
        // applyTextStyle call this for auto-matting slots.
        if (slot == null) {
            slot = getSelectedSlot();
        }
        if (slot == null) return;

        if (callback != null) {
            NLESegmentChromaChannel channel = null;
            // getOrNull yields null for an empty channel list instead of throwing.
            NLEChromaChannel nleChromaChannel = (NLEChromaChannel) ListUtils17.getOrNull(0, slot.LJIILLIIL());

            if (nleChromaChannel != null) channel = nleChromaChannel.LIZJ();

            callback.invoke(channel);
        }

        slot.LJI();
        this.dispatchAction(null, mode);

    }

    @Override
    public void applyMattingResult(NLETrackSlot slot,
                                   File file, int resultType,
                                   boolean isRevert,
                                   NLEResourceNode strokeRes,
                                   StrokeParams strokeParams,
                                   CommitMode mode,
                                   Function1<? super NLEAIMatting, Unit> callback
    ) {
        // Either delegates to cancelMattingView when isRevert is set, or builds a fresh
        // NLEAIMatting and attaches it, replacing any earlier one. The segment gets the result
        // type, Normal blend, the md5 workspace, a blend resource, the model resource at file, the
        // source video's LJIJ and LJIIZILJ values and an optional single stroke. When
        // AmazingMatteBlendConfig is enabled it also gets cutout and mask blend resources. A null
        // slot falls back to the selected slot.
        NLETrackSlot currentSlot = slot;
        if (slot == null) {
            currentSlot = getSelectedSlot();
            if (currentSlot == null) {
                return;
            }
        }
        //还原，取消抠图操作
        if (isRevert) {
            cancelMattingView(currentSlot, mode, callback);
            return;
        }

        // The model folder is created when it is given but absent. A null file is allowed and
        // leaves the model resource path null further down.
        if (file != null && !file.exists()) {
            file.mkdirs();
        }

        // This tests the slot argument, not currentSlot, so a selected slot substituted for a null
        // argument never goes through applyChromaChannel here.
        boolean PREVIEW_MATTING = slot != null && TimelineQueries.isAutoMatting(slot);
        if (PREVIEW_MATTING) {
            // Uses COMMIT rather than the caller's mode and passes no callback.
            applyChromaChannel(slot, CommitMode.COMMIT, null);
        }
        DraftFileSource s = context.getDraftFiles();
        File rootFile = s != null ? s.getWorkspaceFile() : null;
        // Without a draft workspace no matting is built, yet the extra, callback, dispatch and
        // flag below still run.
        if (rootFile != null) {
            //workSpaceFile 在素材的md5Path路径下
            String mattingWorkspace = prepareMattingWorkspace(currentSlot, rootFile.getAbsolutePath());
            if (mattingWorkspace == null || a0.LJJJ(mattingWorkspace)) {
                return;
            }
            NLESegmentAudio segmentVideo = NLESegmentVideo.LJJIIZ(currentSlot.LJIJJLI());
            String md5 = "";
            NLENode node;
            // md5 stays "" when there is no video segment, no resource node or no "md5" extra.
            // Otherwise the assignment inside the condition sets it to the extra's value.
            if (segmentVideo != null
                    && (node = segmentVideo.LJFF()) != null
                    && (md5 = node.getExtra("md5")) == null) md5 = "";
            // The extra is removed right after it is read, so it only passes the digest from
            // prepareMattingWorkspace into AIMattingManager.md5Map.
            if (segmentVideo != null) {
                node = segmentVideo.LJFF();
                if (node != null) node.removeExtraWithKey("md5");
            }
            Map<String, String> map = AIMattingManager.md5Map;
            // The map is static and cleared on each call, so it holds at most one entry: the
            // latest slot UUID with its digest. An empty digest is not stored.
            map.clear();
            if (md5.length() > 0) {
                map.put(currentSlot.getUUID(), md5);
            }

            NLETemplateSource.Companion companion = NLETemplateSource.LJIIIIZZ;
            NLEResourceNode resourceUrl = new NLEResourceNode();
            resourceUrl.LJIIL(ResourceType.AI_MATTING_BLEND);
            resourceUrl.LJIIIIZZ(AIMattingManager.blendResName);
            resourceUrl.setExtra("biz_res_id", companion.getMattingBlendUrs());

            NLEResourceNode resourceUrl2 = new NLEResourceNode();
            resourceUrl2.LJIIL(ResourceType.AI_MATTING_BLEND);
            // tempDir is cached in a static field and loaded from AIMattingManager.kevaRepo under
            // "ep_video_mask_preview_path" only while it is empty. An absent stored value becomes
            // "", and that empty path is still set on the resource.
            String value = AIMattingManager.tempDir;
            if (value == null || value.length() == 0) {
                String stored = AIMattingManager.kevaRepo.getString("ep_video_mask_preview_path", "");
                AIMattingManager.tempDir = stored == null ? "" : stored;
            }
            value = AIMattingManager.tempDir;
            resourceUrl2.LJIIIIZZ(value == null ? "" : value);
            resourceUrl2.setExtra("biz_res_id", EffectKeyParser.parseKey("7550959958905328144",
                    "editor_pro_cutout"));

            NLEResourceNode resourceUrl3 = new NLEResourceNode();
            resourceUrl3.LJIIL(ResourceType.AI_MATTING_BLEND);
            // tempPath is loaded lazily the same way, from "ep_video_cutout_preview_path".
            String str = AIMattingManager.tempPath;
            if (str == null || str.length() == 0) {
                String stored = AIMattingManager.kevaRepo.getString("ep_video_cutout_preview_path", "");
                AIMattingManager.tempPath = stored == null ? "" : stored;
            }
            str = AIMattingManager.tempPath;
            resourceUrl3.LJIIIIZZ(str != null ? str : "");
            resourceUrl3.setExtra("biz_res_id",
                    EffectKeyParser.parseKey("7550979354717590017",
                            "editor_pro_cutout"));

            // A new matting pair is created on every call, so strokes, pen data and custom
            // parameters from an earlier matting are not carried over.
            NLEAIMatting aiMatting = new NLEAIMatting();
            NLESegmentAIMatting matting = new NLESegmentAIMatting();
            matting.LJIJ(resultType);
            matting.LJIIZILJ(BlendMode.NLEMattingBlendModeNormal);
            matting.LJIJJLI(mattingWorkspace);
            //添加blendPath
            matting.LJIILL(resourceUrl);

            NLEResourceNode node2 = new NLEResourceNode();
            node2.LJIIIIZZ(file != null ? file.getAbsolutePath() : null);
            node2.LJIIL(ResourceType.AI_MATTING);
            node2.setExtra("biz_res_id", companion.getMattingModelUrs());

            matting.LJIJJ(node2);

            if (segmentVideo != null) {
                matting.LJIILJJIL(segmentVideo.LJIJ());
                matting.LJIILIIL(segmentVideo.LJIIZILJ());
            }

            // Both stroke arguments are required. If either is null, the new segment starts with
            // no stroke.
            if (strokeParams != null && strokeRes != null) {
                NLEEditorJniJNI.NLESegmentAIMatting_clearStroke(matting.LIZJ, matting);
                NLEMattingStroke mattingStroke = new NLEMattingStroke();
                String str2 = GsonUtils5.toJson(strokeParams);
                NLEEditorJniJNI.NLEMattingStroke_setParams(mattingStroke.LIZ, mattingStroke, str2);
                NLEEditorJniJNI.NLEMattingStroke_setStroke(mattingStroke.LIZ, mattingStroke, NLEResourceNode.LIZ(strokeRes), strokeRes);
                NLEEditorJniJNI.NLESegmentAIMatting_addStroke(matting.LIZJ, matting, mattingStroke.LIZ, mattingStroke);
            }

            // resourceUrl2 and resourceUrl3 are built on every call but are attached only when
            // this config is on.
            if ((Boolean) AmazingMatteBlendConfig.ENABLED.getValue()) {
                NLEEditorJniJNI.NLESegmentAIMatting_setBlendCutout(matting.LIZJ, matting,
                        NLEResourceNode.LIZ(resourceUrl3), resourceUrl3);
                NLEEditorJniJNI.NLESegmentAIMatting_setBlendMask(matting.LIZJ, matting,
                        NLEResourceNode.LIZ(resourceUrl2), resourceUrl2);
            }

            aiMatting.LIZJ(matting);
            currentSlot.LJJIJLIJ(aiMatting);
        } else {
            Logger7.logDebug("-----AIMattingManager", "workspace = null");
        }

        // removeSlotKeyframes removes this extra and clears the flag set at the end of this
        // method.
        currentSlot.setExtra("from_ep_create", "true");

        if (callback != null) {
            callback.invoke(currentSlot.LJIILIIL());
        }

        // Only DONE sends an AUTO_CUTOUT_MATTING message. Other modes dispatch with no message.
        if (CommitMode.DONE == mode) {
            this.dispatchAction(GsonUtils5.toJson(new ActionMsg(OperationType.AUTO_CUTOUT_MATTING.getNameId(), null, null, null, null, 30)), mode);
        } else {
            this.dispatchAction(null, mode);
        }
        EditorUtils.setFlag(context, "editing_matting_task_ready", Boolean.TRUE);

    }

    @Override
    public void applyTextStyle(NLETrackSlot view, String colorHex, ModeType mode, CommitMode commitMode) {
        // Changes the brush color and records the pen mode. An auto-matting slot first goes
        // through applyChromaChannel with DONE. The sticker JSON is rebuilt with the color parsed
        // from colorHex, keeping size, hardness and canvas size, and dispatched. Then mode.name()
        // is stored as "ep_cutout_brush_type" and dispatched again, so a slot with a sticker
        // produces two dispatches. getCurrentPair reads that extra back, and applyCustomCutout
        // maps it to a pen type.
        try {
            if (TimelineQueries.isAutoMatting(view)) {
                Function1<NLESegmentChromaChannel, Unit> function1 = null;
                applyChromaChannel(view, CommitMode.DONE, function1);
            }

            NLESegmentBrushSticker third = NLESegmentBrushSticker.LJIIIIZZ(view.LJIJJLI());
            if (third != null) {
                String finalContent = third.LJIIIZ();
                if (!TextUtils.isEmpty(finalContent)) {
                    JSONObject json = new JSONObject(finalContent);
                    float hardness = (float) json.optDouble("brush_hardness");
                    float brushSize = (float) json.optDouble("brush_size");
                    int canvasWidth = json.optInt("canvas_width");
                    int canvasHeight = json.optInt("canvas_height");
                    // Unlike applyBrushDiameter, no default color applies here. Whatever
                    // HexColorRgbaParser returns for colorHex is written.
                    List colors = HexColorRgbaParser.parse(colorHex);
                    CutoutBrushParams param = new CutoutBrushParams(canvasWidth, canvasHeight, colors, brushSize, hardness, canvasWidth);
                    third.LJIIJ(param.LIZ());
                    this.dispatchAction(null, commitMode);
                }
            }

            view.setExtra("ep_cutout_brush_type", mode.name());
            this.dispatchAction(null, commitMode);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Pair<String, ModeType> getCurrentPair() {
        // Finds the first slot, across all tracks, whose segment is a brush sticker. Returns its
        // brush size as a truncated percentage string together with its pen mode, mapping sizes
        // 0..0.2 onto 0..100. The default 0.046464648 from splitSlotPair gives 23.23, reported as
        // "23". No tracks, no sticker or empty content gives "0" and NORMAL. A stored mode name
        // that is not a ModeType constant makes valueOf throw IllegalArgumentException.
        try {
            ValueBox valueBox = new ValueBox<>();

            AbstractList list = EditorUtils.getTimelineModel(context).getTracks();

            if (list != null) {
                NLESegmentBrushSticker nleSegmentBrushSticker = null;
                // The scan stops at the first match: the inner loop breaks on that slot, and the
                // outer loop breaks once valueBox holds it.
                for (NLETrack track : (AbstractList<NLETrack>) list) {
                    Object found = null;
                    for (NLETrackSlot trackSlot : track.LJIILLIIL()) {
                        if (NLESegmentBrushSticker.LJIIIIZZ(trackSlot.LJIJJLI()) != null) {
                            nleSegmentBrushSticker = NLESegmentBrushSticker.LJIIIIZZ(trackSlot.LJIJJLI());
                        }
                        if (nleSegmentBrushSticker != null) {
                            found = trackSlot;
                            break;
                        }
                    }
                    valueBox.element = found;
                    if (found != null) break;
                }

                if (nleSegmentBrushSticker != null) {
                    String brushInfo = nleSegmentBrushSticker.LJIIIZ();
                    if (!TextUtils.isEmpty(brushInfo)) {
                        // A missing "brush_size" yields NaN, which the int cast below turns into
                        // 0.
                        float brush_size = ((float) new JSONObject(brushInfo).optDouble("brush_size") - 0.0f) / 0.2f * 100.0f + 0.0f;
                        int initPercent = (int) brush_size;
                        NLENode element = (NLENode) valueBox.element;
                        Object brushType;
                        if (element != null) {
                            brushType = element.getExtra("ep_cutout_brush_type");
                            if (brushType == null) {
                                brushType = "NORMAL";
                            }
                        } else {
                            brushType = ModeType.NORMAL;
                        }
                        return new Pair<>(String.valueOf(initPercent), ModeType.valueOf(brushType.toString()));
                    }
                }
            }

            return new Pair<>("0", ModeType.NORMAL);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void handleTouchEvent(CutoutBrushMotionParam q) {
        // Each event point is clamped into the canvas fitted in the preview, normalized to -1..1
        // around the canvas centre, and fed to the session's brush wrapper and the preview circle.
        // collectBrushPoint separately keeps a 0..1 copy. Down begins the brush, attaches the
        // magnifier surface and starts the timer. Move pans and recentres the magnifier. Up or
        // cancel ends the brush, hides the circle and stops the timer. Events without a node or
        // slot are ignored.
        NLENode node = q.node;
        if (node == null) return;
        NLETrackSlot slot = q.slot;
        if (slot == null) return;

        // 1. 计算预览区域有效显示尺寸
        float previewWidth = q.previewPanelSize.getWidth();
        float previewHeight = q.previewPanelSize.getHeight();
        float surfaceViewRatio = q.surfaceViewRatio;
        float realHeight = previewHeight * surfaceViewRatio;
        float canvasRatio = q.canvasRatio;
        float rawX = q.fingerMotionEvent.getX();
        float rawY = q.fingerMotionEvent.getY();
        // 2. 计算视频实际显示区域
        float canvasRealWidth;
        float canvasRealHeight;

        Pair<Float, Float> canvasSize;
        if (canvasRatio > surfaceViewRatio) {
            // 高度适配，宽度可能多出两侧黑边
            canvasSize = new Pair<>(realHeight, (realHeight / canvasRatio));
        } else {
            canvasSize = new Pair<>((canvasRatio * previewHeight), previewHeight);
        }

        canvasRealWidth = canvasSize.getFirst();
        canvasRealHeight = canvasSize.getSecond();
        float canvasLeft = previewWidth / 2 - canvasRealWidth / 2;
        float canvasTop = previewHeight / 2 - canvasRealHeight / 2;
        float canvasRight = previewWidth / 2 + canvasRealWidth / 2;
        float canvasBottom = previewHeight / 2 + canvasRealHeight / 2;
        RectF validArea = new RectF(canvasLeft, canvasTop, canvasRight, canvasBottom);
        // 限制触摸点在视频有效显示区域内
        Pair<Float, Float> rawXY = new Pair<>(
                MathUtils4.clamp(rawX, validArea.left, validArea.right),
                MathUtils4.clamp(rawY, validArea.top, validArea.bottom)
        );
        rawX = rawXY.getFirst();
        rawY = rawXY.getSecond();
        // 归一化触摸点坐标，以画布中心为原点，取值范围 [-1, 1]
        float normX = (rawX - previewWidth / 2) / (canvasRealWidth / 2);
        float normY = (rawY - previewHeight / 2) / (canvasRealHeight / 2);
        // 3. 根据动作类型处理触摸事件
        Pair<Float, Float> normPoint = new Pair<>(normX, normY);

        switch (q.fingerMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing here limits brushData to the stroke that starts now, which is what
                // applyCustomCutout later reads.
                brushData.clear();

                EditorSession session = context.getSession();

                if (session != null) {
                    NleBrushWrapper w = session.getBrushWrapper();
                    // beginBrush precedes processTouchDown for the same node UUID, and endBrush on
                    // up or cancel closes the pair.
                    if (w != null) w.beginBrush(node.getUUID());
                }
                EditorSession l = context.getSession();

                if (l != null) {
                    NleBrushWrapper w = l.getBrushWrapper();
                    if (w != null) w.processTouchDown(node.getUUID(), (float) normPoint.getFirst(), (float) normPoint.getSecond());
                }

                // 更新抠笔预览
                this.updateStrokeCircle(slot, (float) normPoint.getFirst(), (float) normPoint.getSecond(), true);
                // 抠笔点坐标缓存
                this.collectBrushPoint(q);
                // 放大镜
                MagnifierParam matchExpr = q.magnifyParam;

                SurfaceView surfaceView;
                // The surface is attached only when a magnifier view exists. handleTouchInside can
                // then finish the magnifier at once if the finger starts inside it.
                if (matchExpr != null && (surfaceView = matchExpr.magnifySurfaceView) != null) {
                    handleTouchInside(q);
                    context.getPlayer().attachSurface(surfaceView);
                }
                // The null check means a repeated ACTION_DOWN without an up keeps the running
                // timer instead of starting a second one.
                if (timer == null) {
                    PthreadTimer newTimer = new PthreadTimer("CutoutEditorImpl");
                    newTimer.schedule(new MotionTask(this, 0), 0L, 33L);
                    timer = newTimer;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final point is recorded before the brush wrapper is told that the touch
                // ended.
                collectBrushPoint(q);

                if (optimizeCustomMatting) {
                    EditorSession t = context.getSession();

                    if (t != null) {
                        NleBrushWrapper w = t.getBrushWrapper();
                        if (w != null) w.processTouchUpWithFlag(node.getUUID(), (float) normPoint.getFirst(), (float) normPoint.getSecond());
                    }
                } else {
                    EditorSession session2 = context.getSession();

                    if (session2 != null) {
                        NleBrushWrapper w = session2.getBrushWrapper();
                        if (w != null) w.processTouchUp(node.getUUID(), (float) normPoint.getFirst(), (float) normPoint.getSecond());
                    }
                }

                EditorSession ll = context.getSession();

                if (ll != null) {
                    NleBrushWrapper w = ll.getBrushWrapper();
                    if (w != null) w.endBrush(node.getUUID());
                }
                this.updateStrokeCircle(slot, (float) normPoint.getFirst(), (float) normPoint.getSecond(), false);
                if (timer != null) {
                    timer.cancel();
                }
                // Always nulled, so the next ACTION_DOWN creates a new timer.
                timer = null;
                break;

            case MotionEvent.ACTION_MOVE:

                EditorSession l2 = context.getSession();

                if (l2 != null) {
                    NleBrushWrapper w = l2.getBrushWrapper();

                    if (w != null) w.processPanEvent(node.getUUID(), (float) normPoint.getFirst(), (float) normPoint.getSecond());
                }

                // 抠笔点坐标缓存
                this.collectBrushPoint(q);
                this.updateStrokeCircle(slot, (float) normPoint.getFirst(), (float) normPoint.getSecond(), true);

                // Returning here has the same effect as the break, since nothing follows the
                // switch.
                if (q.magnifyParam == null) {
                    return;
                }

                float previewHeight2 = q.previewPanelSize.getHeight();
                float realHeight2 = previewHeight2 * q.surfaceViewRatio;
                Pair<Float, Float> canvasSize2;
                if (q.canvasRatio > q.surfaceViewRatio) {
                    // 高度适配，宽度可能多出两侧黑边
                    canvasSize2 = new Pair<>(realHeight2, (realHeight2 / q.canvasRatio));
                } else {
                    canvasSize2 = new Pair<>((q.canvasRatio * previewHeight2), previewHeight2);
                }

                float halfWidth2 = canvasSize2.getFirst() / 2;
                float halfHeight2 = canvasSize2.getSecond() / 2;

                MagnifierParam param = q.magnifyParam;
                View surfaceView2;
                int magnifyWidth;
                if (param != null && (surfaceView2 = param.magnifySurfaceView) != null) {
                    magnifyWidth = surfaceView2.getWidth();
                } else {
                    magnifyWidth = 0;
                }
                int magnifyHeight = 0;
                MagnifierParam param2 = q.magnifyParam;
                if (param2 != null) {
                    View surfaceView3 = param2.magnifySurfaceView;
                    if (surfaceView3 != null) {
                        magnifyHeight = surfaceView3.getHeight();
                    }
                }
                // 放大镜中心点可移动的范围
                float scaleX = (magnifyWidth / 2) / halfWidth2;
                float scaleY = (magnifyHeight / 2) / halfHeight2;

                // Shrinks the -1..1 range by that half-size on each side. With halfWidth2 500 and
                // a 200-pixel view, scaleX is 0.2 and x is limited to -0.8..0.8.
                RectF validArea3 = new RectF(scaleX - 1, scaleY - 1, 1 - scaleX, 1 - scaleY);

                // 限制触摸点在有效显示区域内
                Pair<Float, Float> currentCanvasXY = new Pair<>(
                        MathUtils4.clamp((float) normPoint.getFirst(), validArea3.left, validArea3.right),
                        MathUtils4.clamp((float) normPoint.getSecond(), validArea3.top, validArea3.bottom)
                );

                // Halving maps the clamped range into -0.5..0.5 before updateMagnify. A clamped x
                // of -0.8 is sent as -0.4, with a scale of 1.0.
                float currentCanvasX = (float) currentCanvasXY.getFirst() / 2;
                float currentCanvasY = (float) currentCanvasXY.getSecond() / 2;

                Pair<Float, Float> currentCanvasXY_AD = new Pair<>(currentCanvasX, currentCanvasY);
                EditorSession l3 = context.getSession();

                if (l3 != null) {
                    PlayerController6 w = l3.getPlayerController();
                    if (w != null) w.updateMagnify(1.0f, (float) currentCanvasXY_AD.getFirst(), (float) currentCanvasXY_AD.getSecond());
                }
                // Checked after the magnifier moves, so dragging the finger into the magnifier
                // view fires its finish listener.
                handleTouchInside(q);

                break;

            default:
                break;
        }
    }

    /***
     * 应用墨笔抠图，使用NLEAIMatting 渲染
     */
    @Override
    public void applyCustomCutout(CustomCutoutParam p, CommitMode strategy) {
        // Turns the last recorded stroke into an interactive matting pen on p.cutoutMainSlot. It
        // reuses the slot's existing matting segment or creates one, and sets the md5 workspace,
        // the draft mask file, p.cacheKey as blend resource, and the video segment's LJIJ and
        // LJIIZILJ values. It also sets pen thickness, pen type, brushData as points, Preview
        // blend with p.intensity, and reverse tracking. A missing slot, workspace, mask file or
        // brush slot returns without dispatch, and a reused segment may already have been changed
        // by then.
        try {
            // brushData is not cleared afterwards, so calling again before the next ACTION_DOWN
            // reuses the same points.
            if (this.brushData.isEmpty()) {
                return;
            }
            // 设置墨笔数据
            NLETrackSlot slot = p.cutoutMainSlot;

            if (slot == null) {
                return;
            }

            NLESegmentAudio segment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI());
            NLESegmentAIMatting mattingSegment;
            if (slot.LJIILIIL() != null) {
                mattingSegment = slot.LJIILIIL().LIZIZ();
            } else {
                mattingSegment = new NLESegmentAIMatting();
            }

            DraftFileSource draftFiles = context.getDraftFiles();
            if (draftFiles == null) return;
            File rootFile = draftFiles.getWorkspaceFile();
            if (rootFile == null) return;
            String path = prepareMattingWorkspace(slot, rootFile.getAbsolutePath());
            if (path == null || a0.LJJJ(path)) {
                return;
            }
            DraftFileSource draftFiles2 = context.getDraftFiles();
            if (draftFiles2 == null) return;
            File maskFile = draftFiles2.getMaskFile();
            if (maskFile == null) return;

            mattingSegment.LJIJJLI(path);
            int mattingType;
            if (slot.LJIILIIL() != null) {
                NLEAIMatting matting1 = slot.LJIILIIL();
                NLESegmentAIMatting matting2;
                int currentType;
                if (matting1 != null && (matting2 = matting1.LIZIZ()) != null) {
                    currentType = matting2.LJIIIZ();
                } else {
                    currentType = MattingType.TYPE_CUSTOM.swigValue();
                }
                // An existing type keeps its bits and gains the interactive bit. A slot whose
                // matting has no segment is treated as custom before the bit is added.
                mattingType = currentType | MattingType.TYPE_INTERACTIVE.swigValue();
            } else {
                mattingType = MattingType.TYPE_INTERACTIVE.swigValue();
            }
            mattingSegment.LJIJ(mattingType);
            mattingSegment.LJIILJJIL(segment.LJIJ());
            mattingSegment.LJIILIIL(segment.LJIIZILJ());
            NLEResourceNode maskResource = new NLEResourceNode();
            maskResource.LJIIL(ResourceType.AI_MATTING);
            maskResource.LJIIIIZZ(maskFile.getAbsolutePath());

            mattingSegment.LJIJJ(maskResource);

            NLEResourceNode r = new NLEResourceNode();
            String cacheKey = p.cacheKey;
            r.LJIIL(ResourceType.AI_MATTING_BLEND);
            r.LJIIIIZZ(cacheKey);
            mattingSegment.LJIILL(r);

            NLETrackSlot mainSlot = p.brushSlot;
            if (mainSlot == null) return;
            NLESegmentBrushSticker match = NLESegmentBrushSticker.LJIIIIZZ(mainSlot.LJIJJLI());

            String finalContent;
            float brushSize;
            if (match != null && !TextUtils.isEmpty((finalContent = match.LJIIIZ()))) {
                brushSize = (float) new JSONObject(finalContent).optDouble("brush_size");
            } else {
                // 0.02 is the thickness used when the brush slot has no sticker content. Otherwise
                // the sticker's "brush_size" is used as it is.
                brushSize = 0.02f;
            }
            String brushType;
            if (mainSlot.hasExtra("ep_cutout_brush_type")) {
                brushType = mainSlot.getExtra("ep_cutout_brush_type");
            } else {
                brushType = "NORMAL";
            }
            NLEInteractivePenParam penParam = new NLEInteractivePenParam();
            int swigValue;

            NLEEditorJniJNI.NLEInteractivePenParam_setThickness(penParam.LIZ, penParam, brushSize);
            if (brushType != null) {
                // Each hash branch is confirmed with equals, so only "ERASER" gives the eraser pen
                // and only "QUICK" gives the fast pen. "NORMAL", any other string and null all
                // give the general pen.
                int iterate = brushType.hashCode();
                if (iterate != -1986416409) {
                    if (iterate != 77409741) {
                        if (iterate == 2053158540 && brushType.equals("ERASER")) {
                            swigValue = PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_ERASER.swigValue();
                        } else {
                            swigValue = PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_GENERAL.swigValue();
                        }
                    } else if (brushType.equals("QUICK")) {
                        swigValue = PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_FAST.swigValue();
                    } else {
                        swigValue = PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_GENERAL.swigValue();
                    }
                } else if (brushType.equals("NORMAL")) {
                    swigValue = PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_GENERAL.swigValue();
                } else {
                    swigValue = PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_GENERAL.swigValue();
                }
            } else {
                swigValue = PenType.NLE_MATTING_INTERACTIVE_PEN_TYPE_GENERAL.swigValue();
            }
            NLEEditorJniJNI.NLEInteractivePenParam_setPenType(penParam.LIZ, penParam, swigValue);

            // The flat x, y list from collectBrushPoint, with values 0..1 from the canvas's
            // top-left, becomes the pen's brush data.
            VecFloat brushVector = new VecFloat(this.brushData);
            NLEEditorJniJNI.NLEInteractivePenParam_setBrushData(penParam.LIZ, penParam, VecFloat.LIZJ(brushVector), brushVector);
            mattingSegment.LJIJI(penParam);
            mattingSegment.LJIIZILJ(BlendMode.NLEMattingBlendModePreview);

            mattingSegment.LJIILLIIL(p.intensity);
            // 设置反向跟踪参数
            NLECustomMattingParam mattingParam = new NLECustomMattingParam();
            NLEEditorJniJNI.NLECustomMattingParam_setReverseTracking(mattingParam.LIZ, mattingParam, true);

            NLEEditorJniJNI.NLESegmentAIMatting_setCustomMattingParam(mattingSegment.LIZJ, mattingSegment, mattingParam.LIZ,
                    mattingParam);

            // A segment taken from existing matting was edited in place, so only a newly created
            // segment needs a new NLEAIMatting attached to the slot.
            if (slot.LJIILIIL() == null) {
                NLEAIMatting matting1 = new NLEAIMatting();
                matting1.LIZJ(mattingSegment);
                slot.LJJIJLIJ(matting1);
            }
            this.dispatchAction(null, strategy);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setBrushCanvasSize(NLETrackSlot slot, Pair<Integer, Integer> ratioScale) {
        // Rewrites the brush sticker's JSON with ratioScale as canvas width and height, keeping
        // color, size and hardness. It copies the same size into circleParams so later circle
        // updates match. It always dispatches with COMMIT, and does nothing when the sticker or
        // its content is missing.
        try {
            NLESegmentBrushSticker match = NLESegmentBrushSticker.LJIIIIZZ(slot.LJIJJLI());
            if (match != null) {
                String content = match.LJIIIZ();
                if (!TextUtils.isEmpty(content)) {
                    JSONObject finalContent = new JSONObject(content);
                    JSONArray colorArray = finalContent.optJSONArray("brush_color");
                    List<Float> colors = null;
                    if (colorArray != null) {
                        colors = new ArrayList<>();
                        int num = colorArray.length();
                        for (int i = 0; i < num; i++) {
                            colors.add((float) colorArray.optDouble(i));
                        }
                    }

                    float brushSize = (float) finalContent.optDouble("brush_size");
                    float hardness = (float) finalContent.optDouble("brush_hardness");
                    int canvasWidth = ((Number) ratioScale.getFirst()).intValue();
                    int canvasHeight = ((Number) ratioScale.getSecond()).intValue();
                    List brushColor;

                    // As in applyBrushDiameter, a missing or empty stored color falls back to
                    // "#0BE09B".
                    if (colors == null || (brushColor = ListUtils17.nonEmptyOrNull(colors)) == null) {
                        brushColor = HexColorRgbaParser.parse("#0BE09B");
                    }

                    CutoutBrushParams param = new CutoutBrushParams(canvasWidth, canvasHeight, brushColor, brushSize, hardness, canvasWidth);
                    match.LJIIJ(param.LIZ());

                    this.circleParams.canvasWidth = canvasWidth;
                    this.circleParams.canvasHeight = canvasHeight;
                    this.dispatchAction(null, CommitMode.COMMIT);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Log tag used by prepareMattingWorkspace, cancelMattingView and removeSlotKeyframes.
     * applyMattingResult logs the same text as a literal.
     */
    private static final String TAG = "-----AIMattingManager";

    /**
     * 创建抠笔贴纸轨道和抠笔圆圈特效轨道
     */
    @Override
    public Pair<NLETrackSlot, NLETrackSlot> splitSlotPair(CutoutBrushInitialParam initialParam, CommitMode commitMode) {
        // Creates two slots spanning the main slot's start and end time, each on a new track. One
        // is a brush sticker slot with the cache and brush paths, the preview view's size as
        // canvas, color "#0BE09B", size 0.046464648, hardness 1.0 and the pen mode extra. The
        // other is an effect slot on layer getLayerMax() + 1 that renders the circleEffectPath
        // resource. A null main slot returns a pair of nulls and adds nothing.
        String cachePath = initialParam.brushCachePath;
        String sourcePath = initialParam.brushPath;
        String maskPath = initialParam.circleEffectPath;
        NLETimeSpaceNode from = initialParam.cutoutMainSlot;
        if (from == null) {
            return new Pair<>(null, null);
        }
        NLETrackSlot c = new NLETrackSlot();
        NLESegmentBrushSticker nleSegmentBrushSticker = new NLESegmentBrushSticker();
        NLEEditorJniJNI.NLESegmentBrushSticker_setBrushCachePath(nleSegmentBrushSticker.LJ, nleSegmentBrushSticker, cachePath);
        NLEEditorJniJNI.NLESegmentBrushSticker_setBrushPath(nleSegmentBrushSticker.LJ, nleSegmentBrushSticker, sourcePath);
        int width = initialParam.previewView.getWidth();
        int height = initialParam.previewView.getHeight();
        int width1 = initialParam.previewView.getWidth();
        List colors = HexColorRgbaParser.parse("#0BE09B");

        nleSegmentBrushSticker.LJIIJ(new CutoutBrushParams(width, height, colors, 0.046464648f, 1.0f, width1).LIZ());

        c.LJJIZ(nleSegmentBrushSticker);

        //设置时间
        c.setStartTime(from.getStartTime());
        c.setEndTime(from.getEndTime());

        // getCurrentPair and applyCustomCutout read this extra back. applyTextStyle overwrites it.
        c.setExtra("ep_cutout_brush_type", initialParam.penMode.name());

        //设置轨道
        NLETrack n = new NLETrack();
        n.LIZIZ(c);
        n.setExtra("track_type", "track_brush_sticker");

        getNleModel().addTrack(n);

        NLETrackSlot circleSlot = new NLETrackSlot();
        circleSlot.setLayer(getNleModel().getLayerMax() + 1);
        circleSlot.setTransformZ(getNleModel().getLayerMax() + 1);

        NLESegmentEffect effect = new NLESegmentEffect();
        NLEResourceNode resourceNode = new NLEResourceNode();

        resourceNode.LJIIL(ResourceType.EFFECT);
        resourceNode.LJIIIIZZ(maskPath);
        resourceNode.LJIIJJI(EffectLevel.AMAZING);
        effect.LJII(resourceNode);
        effect.LJI(2);
        circleSlot.LJJIZ(effect);
        //设置时间
        circleSlot.setStartTime(from.getStartTime());
        circleSlot.setEndTime(from.getEndTime());

        //设置 mCircleParams
        this.circleParams.canvasWidth = initialParam.previewView.getWidth();
        this.circleParams.canvasHeight = initialParam.previewView.getHeight();

        NLETrack n2 = new NLETrack();
        n2.setLayer(getNleModel().getLayerMax() + 1);

        n2.LJJIFFI(false);
        n2.LJJI(TrackType.EFFECT);
        n2.setExtra("track_type", "video_effect");
        n2.setExtra("EffectTrackType", "BRUSH_CIRCLE");

        n2.LIZIZ(circleSlot);

        getNleModel().addTrack(n2);

        this.dispatchAction(null, commitMode);

        // Runs after dispatchAction and targets the new circle slot, so the circle starts hidden
        // until a touch or setSlotSpeed shows it.
        this.updateStrokeCircle(circleSlot, 0.0F, 0.0F, false);

        return new Pair<>(c, circleSlot);
    }

    @Override
    public void applyColorPicker(
            NLETrackSlot slot,
            long color,
            float intensity,
            float shadow,
            String filterPath,
            String filterId,
            ColorPickerInfo info,
            CommitMode commitMode) {

        // Applies a chroma key with the given color, intensity and shadow, plus an effect resource
        // built from filterId and a key parsed from filterPath. With no chroma channel yet, it
        // creates one, attaches it with slot.LIZ and dispatches without a message. Otherwise it
        // updates the first channel's segment and dispatches CHROMA_KEY. A null slot falls back to
        // the selected slot. A filterPath or filterId that is null or passes a0.LJJJ leaves the
        // slot unchanged.
        if (slot == null) {
            slot = getSelectedSlot();
            if (slot == null) {
                return;
            }
        }
        if (filterPath == null || a0.LJJJ(filterPath)) {
            return;
        }

        if (filterId == null || a0.LJJJ(filterId)) {
            return;
        }

        NLEResourceNode filterResourceNode = new NLEResourceNode();
        filterResourceNode.LJIIL(ResourceType.CHROMA);
        filterResourceNode.LJIIIIZZ(filterId);
        filterResourceNode.LJIIJJI(EffectLevel.AMAZING);

        String parseResId = EffectKeyParser.parseKey(filterPath, "editor_pro_cutout");

        // The same parsed key is stored both as the "biz_res_id" extra and through LJIIIZ.
        filterResourceNode.setExtra("biz_res_id", parseResId);
        filterResourceNode.LJIIIZ(parseResId);

        // 首次使用创建
        if (slot.LJIILLIIL().isEmpty()) {
            NLEChromaChannel chromaChannel = new NLEChromaChannel();
            NLESegmentChromaChannel chromaChannelSegment = new NLESegmentChromaChannel();
            NLEEditorJniJNI.NLESegmentChromaChannel_setColor(chromaChannelSegment.LIZJ, chromaChannelSegment, color);
            NLEEditorJniJNI.NLESegmentChromaChannel_setIntensity(chromaChannelSegment.LIZJ, chromaChannelSegment, intensity);
            NLEEditorJniJNI.NLESegmentChromaChannel_setShadow(chromaChannelSegment.LIZJ, chromaChannelSegment, shadow);
            NLEEditorJniJNI.NLESegmentChromaChannel_setEffectSDKChroma(chromaChannelSegment.LIZJ, chromaChannelSegment,
                    NLEResourceNode.LIZ(filterResourceNode), filterResourceNode);
            if (info != null) {
                //设置取色结果
                chromaChannelSegment.setExtra("extra_color_picker_info", GsonUtils5.toJson(info));

            }
            NLEEditorJniJNI.NLEChromaChannel_setSegment(chromaChannel.LIZ, chromaChannel, chromaChannelSegment.LIZJ, chromaChannelSegment);
            slot.LIZ(chromaChannel);
            this.dispatchAction(null, commitMode);

        } else {

            NLEChromaChannel chromaChannel = (NLEChromaChannel) ListUtils17.getOrNull(0, slot.LJIILLIIL());
            NLESegmentChromaChannel segmentChromaChannel = NLESegmentChromaChannel.LIZLLL(chromaChannel != null ? chromaChannel.LIZJ() : null);

            // An existing channel without a segment leaves the slot unchanged and dispatches
            // nothing.
            if (segmentChromaChannel != null) {
                NLEEditorJniJNI.NLESegmentChromaChannel_setColor(segmentChromaChannel.LIZJ, segmentChromaChannel, color);
                NLEEditorJniJNI.NLESegmentChromaChannel_setIntensity(segmentChromaChannel.LIZJ, segmentChromaChannel, intensity);
                NLEEditorJniJNI.NLESegmentChromaChannel_setShadow(segmentChromaChannel.LIZJ, segmentChromaChannel, shadow);
                NLEEditorJniJNI.NLESegmentChromaChannel_setEffectSDKChroma(segmentChromaChannel.LIZJ, segmentChromaChannel,
                        NLEResourceNode.LIZ(filterResourceNode), filterResourceNode);
                if (info != null) {
                    //设置取色结果
                    segmentChromaChannel.setExtra("extra_color_picker_info", GsonUtils5.toJson(info));

                }

                String json = GsonUtils5.toJson(new ActionMsg(OperationType.CHROMA_KEY.getNameId(), null, null, null, null, 30));
                this.dispatchAction(json, commitMode);
            }

        }

    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged.
        // Callers write throw rethrow(x) so that the compiler treats the statement as ending the
        // method.
        throw (T) thrown;
    }
}
