/*
 * RecyclerView adapter for recommended music. The item count comes from the view model's current
 * music list state, and binding only stores the position in the holder. Each new holder gets a
 * lifecycle-scoped job tied to the view model while its owner is started. Creation also tags the
 * item view and detaches it from any parent it already has.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.commercialize.media.impl.viewmodel.RecommendMusicV2ViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class RecommendMusicAdapter extends RecyclerAdapter {
    public final RecommendMusicV2ViewModel model;
    public final LifecycleOwner owner;

    public RecommendMusicAdapter(RecommendMusicV2ViewModel recommendMusicV2ViewModel, LifecycleOwner lifecycleOwner) {
        this.model = recommendMusicV2ViewModel;
        this.owner = lifecycleOwner;
    }

    @Override
    public final int getItemCount() {

        // Reads the flow's current value on each call, so the count matches the state at call
        // time; a list change still needs a notify call for RecyclerView to redraw.
        return ((RecommendMusicState) FlowUtils.toStateFlow(this.model.musicListFlow).getValue()).recommendedMusics.size();
    }

    /**
     * Binding only sets the holder's position value; no views are touched here.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        ((RecommendMusicViewHolder) viewHolder).bindPosition.setValue(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        RecommendMusicViewHolder recommendMusicViewHolder = new RecommendMusicViewHolder(QUIView.inflate(QUIView.getLayoutInflater(viewGroup.getContext()), R.layout.auf, viewGroup, false), this.owner);
        RecommendMusicV2ViewModel recommendMusicV2ViewModel = this.model;
        // The job is launched in the holder's lifecycle scope, so it runs only while that owner is
        // at least started.
        LifecycleOwnerKt.getLifecycleScope(recommendMusicViewHolder.lifecycleOwner).launchWhenStarted(new RecommendMusicBindLambda(recommendMusicV2ViewModel, recommendMusicViewHolder, null));
        // A failure while tagging is swallowed so holder creation goes on.
        try {
            View view = recommendMusicViewHolder.itemView;
            if (view != null) {
                recommendMusicViewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.createTag(viewGroup));
            }
        } catch (Throwable unused) {
        }
        recommendMusicViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // RecyclerView rejects a newly created holder whose item view already has a parent, so
            // this branch reports the case and detaches the view.
            if (recommendMusicViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.getInstance().getClass();
                    // The setting defaults to true, and a lookup failure keeps it true.
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.reportMessage(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(RecommendMusicViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) recommendMusicViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        QUIView.removeViewFromParent(recommendMusicViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in this check is reported, and the holder is still returned.
            ExceptionReporter2.handle(e);
            ErrorReporter5.reportException(e);
        }
        CrashContext.lastViewHolderName = RecommendMusicViewHolder.class.getName();
        return recommendMusicViewHolder;
    }
}
