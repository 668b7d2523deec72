/*
 * Undoable editor action that writes a requested AI matting and chroma key segment onto the cutout
 * panel's selected slot. Every hook reaches the panel through aiMattingHost, whose panel context
 * may be null, in which case the hook skips its work or returns defaults. applyAdjustments
 * snapshots the slot, updates matting and chroma only where they differ, dispatches one AI_MATTING
 * action when anything changed, and restores the snapshot if an exception is thrown. The other
 * hooks restore NLE data, report the selected slot and player time as the seek target, and exit
 * the panel.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEChromaChannel;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLEChromaChannelSPtr;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class ChromaMattingTask extends EditorRestoreAction {

    /**
     * Source of the panel context, editor session and exitable panel; the context is fetched again
     * on each use rather than cached.
     */
    public final CutoutSessionHost aiMattingHost;
    /**
     * Matting to apply; when null and the slot currently has matting, the slot's matting is set to
     * null.
     */
    public final NLEAIMatting aiMattingModel;
    /**
     * Chroma segment to apply; null, or a segment whose LJ, LJI and LJII are all zero, means no
     * new channel is added when chroma changes.
     */
    public final NLESegmentChromaChannel chromaKeyChannel;

    public ChromaMattingTask(EditorTrackController editorTrackController0, CutoutSessionHost cutoutSessionHost0, NLEAIMatting nLEAIMatting0, NLESegmentChromaChannel nLESegmentChromaChannel0) {
        this.aiMattingHost = cutoutSessionHost0;
        this.aiMattingModel = nLEAIMatting0;
        this.chromaKeyChannel = nLESegmentChromaChannel0;
        super(editorTrackController0);
    }

    @Override  // X.EditorRestoreAction
    public final void reportSession() {
        CutoutPanelContext cutoutPanelContext0 = this.aiMattingHost.getPanelContext();
        if(cutoutPanelContext0 != null) {
            cutoutPanelContext0.restoreNleData(true);
        }
    }

    @Override  // X.EditorRestoreAction
    public final Pair<NLETrackSlot, Long> getSeekTarget() {
        CutoutPanelContext cutoutPanelContext0 = this.aiMattingHost.getPanelContext();
        NLETrackSlot nLETrackSlot0 = cutoutPanelContext0 == null ? null : cutoutPanelContext0.getSelectedSlot();
        CutoutPanelContext cutoutPanelContext1 = this.aiMattingHost.getPanelContext();
        // The context is fetched a second time, so the time falls back to 0 on its own; a missing
        // context gives (null, 0).
        return new Pair<>(nLETrackSlot0, (cutoutPanelContext1 == null ? 0L : cutoutPanelContext1.playerTimeMs));
    }

    @Override  // X.EditorRestoreAction
    public final void showConsoleTime(Pair<? extends NLETrackSlot, Long> pair0) {
        // The AI matting session is cleared before exiting, and exit receives true, whereas
        // SeekPreviewTask passes false.
        AIMattingManager.clearSession(this.aiMattingHost.getEditorSession());
        ExitablePanel exitablePanel0 = this.aiMattingHost.getExitablePanel();
        if(exitablePanel0 != null) {
            exitablePanel0.exit(true);
        }
    }

    @Override  // X.EditorRestoreAction
    public final boolean applyAdjustments(EditorSession editorSession) {
        // prepareEditor runs even when no panel context exists; applied then stays false.
        this.aiMattingHost.prepareEditor();
        CutoutPanelContext cutoutPanelContext = this.aiMattingHost.getPanelContext();
        boolean applied = false;
        if (cutoutPanelContext != null) {
            NLEAIMatting nLEAIMatting = this.aiMattingModel;
            NLESegmentChromaChannel nLESegmentChromaChannel = this.chromaKeyChannel;
            NLETrackSlot nLETrackSlot = cutoutPanelContext.getSelectedSlot();
            // Without a selected slot or an editor session nothing on the slot is touched and
            // false is returned.
            if (nLETrackSlot != null && cutoutPanelContext.editorSession != null) {
                // Snapshot the current matting and chroma channels so they can be restored on failure
                NLEAIMatting nLEAIMatting2;
                // The current matting node is deep-cloned so the rollback does not depend on the
                // live object; a slot without matting snapshots as null.
                NLENode nLENode = nLETrackSlot.LJIILIIL();
                if (nLENode != null) {
                    NLENode nLENode2 = nLENode.deepClone(false);
                    nLEAIMatting2 = NLEAIMatting.LIZ(nLENode2);
                } else {
                    nLEAIMatting2 = null;
                }
                // Each chroma channel node is cloned the same way; clones that
                // NLEChromaChannel.LIZ turns into null are left out of the snapshot.
                AbstractList list = nLETrackSlot.LJIILLIIL();
                ArrayList arrayList = new ArrayList();
                for (Object object : list) {
                    NLENode nLENode3 = (NLENode)object;
                    NLENode nLENode4 = nLENode3.deepClone(false);
                    NLEChromaChannel nLEChromaChannel = NLEChromaChannel.LIZ(nLENode4);
                    if (nLEChromaChannel != null) {
                        arrayList.add(nLEChromaChannel);
                    }
                }
                try {
                    NLEAIMatting nLEAIMatting3 = nLETrackSlot.LJIILIIL();
                    // needUpdate becomes true when exactly one side is null or both exist and
                    // differ; slot null with requested null leaves it false, while slot set with
                    // requested null sets the slot to null.
                    boolean needUpdate = false;
                    if (nLEAIMatting3 == null) {
                        if(nLEAIMatting != null) {
                            needUpdate = true;
                        }
                    }
                    else if(nLEAIMatting == null || !nLEAIMatting.equals(nLEAIMatting3)) {
                        needUpdate = true;
                    }

                    if (needUpdate) {
                        nLETrackSlot.LJJIJLIJ(nLEAIMatting);
                    }

                    // chromaChanged starts true: with a requested segment it turns false only if
                    // the slot's first channel has a segment equal on LJ, LJI and LJII; with no
                    // requested segment it stays true only if the slot still has channels.
                    boolean chromaChanged = true;
                    if (nLESegmentChromaChannel == null) {
                        if(nLETrackSlot.LJIILLIIL().isEmpty()) {
                            chromaChanged = false;
                        }
                    }
                    else {
                        VecNLEChromaChannelSPtr chromaChannels = nLETrackSlot.LJIILLIIL();
                        // Only the first channel is compared; an empty list yields null here,
                        // which keeps chromaChanged true.
                        NLEChromaChannel item = (NLEChromaChannel) ListLookup.getAt(0, chromaChannels);
                        if ((item != null ? item.LIZJ() : null) != null) {
                            NLESegmentChromaChannel nLESegmentChromaChannel2 = item.LIZJ();
                            chromaChanged = nLESegmentChromaChannel2.LJ() != nLESegmentChromaChannel.LJ() || item.LIZJ().LJI() != nLESegmentChromaChannel.LJI() || item.LIZJ().LJII() != nLESegmentChromaChannel.LJII();
                        }
                    }

                    if (chromaChanged) {
                        // LJI is called before any channel is added, the same order the rollback
                        // below follows.
                        nLETrackSlot.LJI();
                        // An all-zero segment is handled like none: LJ 0, LJI 0.0 and LJII 0.0 add
                        // no channel even though the segment is non-null.
                        if (nLESegmentChromaChannel != null && (nLESegmentChromaChannel.LJ() != 0 || nLESegmentChromaChannel.LJI() != ((float)0) || nLESegmentChromaChannel.LJII() != ((float)0))) {
                            NLEChromaChannel nLEChromaChannel3 = new NLEChromaChannel();
                            NLEEditorJniJNI.NLEChromaChannel_setSegment(nLEChromaChannel3.LIZ, nLEChromaChannel3, nLESegmentChromaChannel.LIZJ, nLESegmentChromaChannel);
                            nLETrackSlot.LIZ(nLEChromaChannel3);
                        }

                        // A chroma change on its own is enough to trigger the dispatch below.
                        needUpdate = true;
                    }

                    if (needUpdate) {
                        // One AI_MATTING action is dispatched for any mix of matting and chroma
                        // changes, and none when neither changed.
                        String json = ModelConverter.toJson(new ActionMsg(EditOperationType.AI_MATTING.getNameId(), null, null, null, null, 30));
                        EditorUtils.dispatchAction(cutoutPanelContext.editorSession, json);
                    }

                    // The log line is built after the edits, so it records the slot's resulting
                    // matting and channel count.
                    boolean hasAiMatting = nLETrackSlot.LJIILIIL() != null;
                    StringBuilder sb = new StringBuilder();
                    sb.append("replaceSlotInEPWithEffect completed - slotUUID: ");
                    sb.append(nLETrackSlot.getUUID());
                    sb.append(", aiMatting: ");
                    sb.append(hasAiMatting);
                    sb.append(" (type: ");
                    // Appends the literal type name when the requested matting has a LIZIZ value,
                    // otherwise the text null.
                    sb.append(nLEAIMatting != null && nLEAIMatting.LIZIZ() != null ? "NLESegmentAIMatting" : null);
                    sb.append("), chromaKey: ");
                    sb.append(nLESegmentChromaChannel != null);
                    sb.append(" (channels: ");
                    sb.append(nLETrackSlot.LJIILLIIL().size());
                    sb.append("), needUpdate: ");
                    sb.append(needUpdate);
                    ToolsLog.info(LogTags.EDITOR, "jdoe", sb.toString());
                    // applied is true whenever no exception was thrown, even when nothing changed.
                    applied = true;
                }
                catch(Exception e) {
                    try {
                        // Rollback follows the apply order: set the snapshot matting (possibly
                        // null), call LJI, then re-add each cloned channel.
                        nLETrackSlot.LJJIJLIJ(nLEAIMatting2);
                        nLETrackSlot.LJI();
                        Iterator iterator1 = arrayList.iterator();
                        while (iterator1.hasNext()) {
                            Object object1 = iterator1.next();
                            NLEChromaChannel nLEChromaChannel4 = (NLEChromaChannel)object1;
                            nLETrackSlot.LIZ(nLEChromaChannel4);
                        }
                    }
                    catch(Exception e2) {
                        // A rollback failure is logged separately; the original error is still
                        // logged afterwards and false is returned.
                        ToolsLog.error(LogTags.EDITOR, "replaceSlotInEPWithEffect", "Failed to rollback after error: " + e2.getMessage());
                    }

                    ToolsLog.error(LogTags.EDITOR, "replaceSlotInEPWithEffect", "Failed to apply effects: " + e.getMessage());
                    applied = false;
                }
            }
            else {
                applied = false;
            }
        }
        CutoutPanelContext cutoutPanelContext1 = this.aiMattingHost.getPanelContext();
        if (cutoutPanelContext1 != null) {
            // The console bar is synced on every path, including a missing slot and a failed
            // apply.
            cutoutPanelContext1.syncConsoleBar();
        }
        return applied;
    }
}
