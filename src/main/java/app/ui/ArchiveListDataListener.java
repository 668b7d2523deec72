/*
 * Receives each rendered chat list from an ArchiveController and feeds the archive page view
 * model. It records hasMore for one data source and keeps only the ChatListItemCore entries. It
 * converts those with ChatListConverter.toWidgetItem, replaces dmArchiveItems with the non-null
 * results, logs the count and asks the model to merge the sorted items. The list is rebuilt in
 * full on every call, so dmArchiveItems reflects the latest render.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.ArchivePageViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

/**
 * Listens for archive list data updates and refreshes the view model's dmArchiveItems.
 */
public final class ArchiveListDataListener implements MessageRequestListView {

    public final ArchivePageViewModel viewModel;

    @Override
    public void renderList(ArchiveController controller,
                           List<? extends ListItemData> list,
                           boolean hasMore,
                           String reason) {
        // Only the conversation data source updates hasMore
        if (a0.LJJIIJZLJL(reason, "ChatListConversationDataSource", false)) {
            // For any other reason string, the model's previous hasMore value is kept.
            viewModel.hasMore = hasMore;
        }
        
        // Update dmArchiveItems when list changes
        List<ChatListItemCore> chatListItemCores = new ArrayList<>();
        // Other item types in the list are dropped before conversion.
        for (Object e : list) {
            if (e instanceof ChatListItemCore) chatListItemCores.add((ChatListItemCore) e);
        }

        List<InboxEntranceWrapper> dmArcItems = new ArrayList<>();
        for (Object item : chatListItemCores) {
            InboxEntranceWrapper transform = ChatListConverter.toWidgetItem(((ChatListItemCore) item), false);

            // Items the converter cannot map come back null and are skipped, so the output can be
            // shorter than the input.
            if (transform != null) {
                dmArcItems.add(transform);
            }
        }

        viewModel.dmArchiveItems = dmArcItems;

        StringBuilderUtilsKt.log(StringBuilderUtilsKt.newBuilder()
                .append("set dmArchiveItems: ")
                .append(dmArcItems.size()));
        // The merge runs after the assignment so that it sees the new items.
        viewModel.mergeSortedItems();
    }

    @Override
    public String getPageTag() {
        return " archive_page_viewmodel";
    }

    public ArchiveListDataListener(ArchivePageViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
