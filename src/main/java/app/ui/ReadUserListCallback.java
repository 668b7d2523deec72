/*
 * Group member listener that pushes each loaded member list into the view model's live data; fetch
 * type and cursor are not used, and errors are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.viewmodel.ReadUserListViewModel;

import java.util.List;

public final class ReadUserListCallback implements GroupMemberListener {

    public final ReadUserListViewModel viewModel;

    @Override
    public void onLoaded(
            GroupMemberFetchType fetchType,
            String cursor,
            List members
    ) {
        // Each load replaces the previously held list instead of appending to it.
        this.viewModel.membersLiveData.setValue(members);
    }

    @Override
    public void onError(String cursor) {
    }


    public ReadUserListCallback(ReadUserListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
