package app.ui;

/**
 * The state of the mix-editing material panel (selection, download and apply status, scene
 * visibility, one-shot UI events), each value read by a property reference.
 */
public class VideoMixEditingMaterialStates {
    public java.lang.Integer bottomMarginForScene;
    public Object clickClearMusic;
    public Object currentSelectItem;
    public java.lang.Integer defaultSoundSyncProgress;
    public Object downloadingStatus;
    public java.lang.String removedMusicIdByDraftRecovery;
    public java.lang.Boolean fetchAllPanelDataSucceed;
    public Object flingToNextPos;
    public boolean imageVideoIsolationBenchmarkEnvReady;
    public kotlin.Unit invisibleScene;
    public java.lang.Boolean needDefaultSoundSyncLoading;
    public java.lang.Integer payloadSelectedItemIndex;
    public java.util.List recommendedAssets;
    public boolean reportExitAutoEdit;
    public Object resetItemList;
    public Object scrollToItem;
    public Object applyingStatus;
    public Object assetDownloaded;
    public java.lang.Boolean autoShowPanel;
    public Object selectMaterialIfNeed;
    public java.lang.Boolean showScene;
    public java.lang.Boolean shown;
    public boolean soundSyncLoadingDismiss;
    public Object battleId;
    public Object gameplayOption;
    public Object getEnigmaBattleSetting;
}
