/*
 * Click listener that resolves the hosting Activity from the stored context and the Fragment that
 * owns the button, then passes both to the view model's onClick. If either lookup returns null,
 * the click is dropped without any effect, so the view model is called only when both are
 * available.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.music.model.AddSongEntranceViewModel;

public final class AddSongEntranceClickListener
    implements View.OnClickListener
{
    public final Context context;
    public final FallbackSupportTuxButton button;
    public final AddSongEntranceViewModel viewModel;

    public AddSongEntranceClickListener(Context paramContext, FallbackSupportTuxButton paramFallbackSupportTuxButton, AddSongEntranceViewModel paramAddSongEntranceViewModel)
    {
        this.context = paramContext;
        this.button = paramFallbackSupportTuxButton;
        this.viewModel = paramAddSongEntranceViewModel;
    }

    @Override
    public final void onClick(View paramView)
    {
        Activity localActivity = ViewModelFactory7.getActivity(this.context);
        if (localActivity == null) {
            return;
        }
        // The Fragment is looked up from the button view rather than from the context.
        Fragment localFragment = ViewTagHelper.findFragment(this.button);
        if (localFragment == null) {
            return;
        }
        this.viewModel.onClick(localFragment, localActivity);
    }
}
