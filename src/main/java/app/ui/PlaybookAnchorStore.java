/*
 * State holder for the anchor playbook list. It keeps the data channel, anchor view model and
 * dialog-open parameters it was given, and owns the LiveData into which the go-live list consumer
 * posts recommended playbooks. The list stays null until the first successful fetch posts a value.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookAnchorStore extends LazyStateHolder4 {
    
    public final DataChannel channel;
    
    public final MutableLiveData<List<Playbook>> playbookListLiveData;
    
    public final PlaybookAnchorViewModel anchorViewModel;
    
    public final OpenPlaybookListDialogParams params;
    
    public PlaybookAnchorStore(DataChannel dataChannel, PlaybookAnchorViewModel aVm, OpenPlaybookListDialogParams openPlaybookListDialogParams) {
        this.channel = dataChannel;
        this.anchorViewModel = aVm;
        this.params = openPlaybookListDialogParams;
        this.playbookListLiveData = new MutableLiveData<>(null);
    }
}
