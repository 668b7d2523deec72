/*
 * Holds the shared state of an edit presenter: live data for loading and completion, the bound
 * view, the draft session and the preview and edit data sources. The constructor converts the
 * integer template and upload codes into typed values and packs them with the tag and the stitch
 * flag into a holder. It then builds the audio track editor delegate from that holder.
 */
package app.ui;

import android.content.Context;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dmt.av.video.VEPreviewParams;

public class EditPresenterBase2 {

    public final MutableLiveData<Integer> loadingState;
    public final MutableLiveData<Void> completeEvent;
    public Context context;
    public final boolean isStitchEnabled;
    public final AudioTrackEditor presenterDelegate;
    public boolean isPrepared;
    public boolean isLoaded;
    public LifecycleOwner lifecycleOwner;
    public SurfaceView surfaceView;
    public DraftSession sessionHandle;
    public LiveData<VEPreviewParams> previewParamsData;
    public LiveData<CollageStateFactory> editDataLiveData;

    public EditPresenterBase2(int templateType, int uploadTypeCode, boolean stitchEnabled) {
        this.loadingState = new MutableLiveData<>();
        this.completeEvent = new MutableLiveData<>();
        this.isStitchEnabled = stitchEnabled;

        ContextHolder5 holder = new ContextHolder5();
        holder.templateType = EditTemplateTypeMapper.fromValue(templateType);
        // An upload code with no mapping becomes UploadType.UNKNOWED rather than null.
        holder.uploadType = PublishStatusMapper.fromCode(uploadTypeCode);
        // Constant comparison: the tag always resolves to the presenter tag.
        String tag = "AiChatExtractFramesScene".equals("MvSaveLocalCompile") ? "MvSaveLocalCompile" : "VEVideoPublishEditPresenter";
        holder.tag = tag;
        holder.persistent = true;
        holder.stitchEnabled = stitchEnabled;

        // The delegate is created last, after every holder field is filled, and stays fixed for
        // the presenter's life.
        this.presenterDelegate = AudioTrackEditorFactory.create(0, holder);
    }
}
