/*
 * Handles the keyboard action on the address search box. When the action is search and the input
 * has text, it hides the keyboard, clears focus, records "user_search" as the search source and
 * starts a search through the fragment's view model.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment;
import com.ss.android.ugc.tools.utils.KeyboardUtils;

public final class AddressSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchEditText searchInput;
    public final Context context;
    public final AddressAssociateFragment fragment;

    public AddressSearchEditorActionListener(SearchEditText searchInput, Context context, AddressAssociateFragment fragment) {
        this.searchInput = searchInput;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // The text is read through ApiCallHooks.readText rather than straight from the view, and a
        // null result skips all handling.
        CharSequence text = ApiCallHooks.readText(
                searchInput,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsGa2Pg4OQ5RODt+TbAv7M4T3tP1JDuI25fMsKL9ZcjPEJtw==", null)
        );
        if (text != null) {
            SearchEditText input = this.searchInput;
            Context ctx = this.context;
            AddressAssociateFragment host = this.fragment;
            // actionId 3：键盘上的搜索键
            if (actionId == 3 && text.length() > 0) {
                KeyboardUtils.hideKeyboard(ctx, input);
                input.clearFocus();
                AddressEditTracker.searchSource = "user_search";
                host.getViewModel().startSearch(host, null, "search");
            }
        }
        // Returns true for every action, including the ones it ignores, so the editor action is
        // always reported as handled.
        return true;
    }
}
