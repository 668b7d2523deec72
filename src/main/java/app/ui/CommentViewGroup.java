/*
 * Keeps the comment item views owned by a page ability. It creates two items from view stubs once
 * and then passes status text to every item.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class CommentViewGroup {
    public final List<CommentItemView> items;
    public CommentViewHost owner;

    public CommentViewGroup(CommentPageAbility abilityCtx) {
        this.owner = abilityCtx;
        this.items = new ArrayList<>();
    }

    public final void notifyItems(String text) {
        // With an empty list, nothing receives the text, so initStubs has to run before this is
        // useful.
        for (CommentItemView item : this.items) {
            item.setStatus(text);
        }
    }

    public final void initStubs(View root, HostActivity container) {
        // This guard makes a repeated call add nothing while items are present. The first stub
        // item gets true and the second gets false.
        if (!this.items.isEmpty()) return;
        this.items.add(new CommentStubView(this, (ViewStub) root.findViewById(R.id.bcq), container, true));
        this.items.add(new CommentStubView(this, (ViewStub) root.findViewById(R.id.bct), container, false));
    }
}
