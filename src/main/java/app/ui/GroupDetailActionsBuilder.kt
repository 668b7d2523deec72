/*
 * Builds the group chat detail page's action layout as a list of groups. A horizontal row comes
 * first, then the vertical actions, either merged into one VERTICAL_NEW group or split into
 * several VERTICAL groups depending on the redesign flag. Factory-made actions, and actions that
 * need lazily loaded chat data, appear only when those values are non-null. The finished list is
 * written into the ResultHolder2.
 */
package app.ui

import app.merged.CachedLambdas
import app.merged.WhiteLabelEntryAction
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.GroupDetailFragment
import com.ss.android.ugc.aweme.im.saas.host.api.feature.search.ChatHistorySearchFeature

class GroupDetailActionsBuilder(
    val self: GroupDetailFragment,
    val chatId: String,
    val groupShortId: Long
) : Function1<ResultHolder2, Unit> {

    override fun invoke(result: ResultHolder2) {
        // Groups are rendered in insertion order, so the horizontal row must be added first.
        val groups = ArrayList<ActionGroupHierarchy>()
        val factory = ActionFactoryHolder.factory
        val horizontalActions =
            mutableListOf<ChatDetailAction>(
                ActionItemAdapter(chatId),
                ActionItemHolder(chatId)
            )
        // History search needs both the feature and the factory. A null result from the factory is
        // skipped.
        if (ChatHistorySearchFeature.getFeature() != null && factory != null) {
            factory.createChatHistorySearchAction("group", chatId, null)?.let { obj ->
                horizontalActions.add(obj)
            }
        }
        // The horizontal row is always added, with at least the two fixed items.
        groups.add(
            ActionGroupHierarchy(
                if (ArchiveExperiment.isHorizontalRedesignEnabled()) ActionLayoutType.HORIZONTAL_NEW else ActionLayoutType.HORIZONTAL,
                horizontalActions
            )
        )
        val verticalActions =
            mutableListOf<DetailActionItem>(NotifyBellAction(chatId))
        // Each insert at index 0 goes in front of the earlier ones. The final order is therefore
        // ThemeColor, vertical action, factory entry, NotifyBell, with any missing ones left out.
        ActionFactoryHolder.factory?.let { factory2 ->
            factory2.createEntry(chatId, CachedLambdas.getArr(1482))?.let { obj ->
                ListProtector.add(verticalActions, 0, FactoryEntryAction(obj))
            }
        }
        factory?.let { factory3 ->
            factory3.createVerticalAction(chatId, false)?.let { obj2 ->
                ListProtector.add(verticalActions, 0, obj2)
            }
        }
        ListProtector.add(verticalActions, 0, ThemeColorAction(self.activity, chatId))
        // Empty when chat info has not loaded yet.
        val visibilityActions =
            listOfNotNull(
                self.chatInfoLazy.value?.let { chatInfo ->
                    VisibilityAction(
                        chatId,
                        groupShortId,
                        chatInfo
                    )
                }
            )
        val settingActions =
            listOfNotNull(
                ActionFactoryHolder.factory?.let { factory4 ->
                    factory4.createSettingEntry(
                        WhiteLabelEntryAction(
                            chatId,
                            15
                        )
                    )?.let { f ->
                        ChatSettingAction(f)
                    }
                }
            )
        // GroupManageAction needs group status and the history node, and ArrowActionItem needs the
        // history node and chat info. Each is dropped independently if a value it needs is null.
        val manageActions =
            listOfNotNull<ActionItem8>(
                self.groupStatusLazy.value?.let { groupStatus ->
                    self.chatHistoryNodeLazy.value?.let { historyNode ->
                        GroupManageAction(
                            chatId,
                            groupShortId,
                            groupStatus,
                            historyNode
                        )
                    }
                },
                self.chatHistoryNodeLazy.value?.let { historyNode ->
                    self.chatInfoLazy.value?.let { chatInfo ->
                        ArrowActionItem(
                            chatId,
                            historyNode,
                            chatInfo
                        )
                    }
                }
            )
        // Redesign appends visibility, settings and manage actions after the existing vertical
        // items, forming a single group.
        if (ArchiveExperiment.isVerticalRedesignEnabled()) {
            verticalActions.addAll(visibilityActions)
            verticalActions.addAll(settingActions)
            verticalActions.addAll(manageActions)
            groups.add(
                ActionGroupHierarchy(
                    ActionLayoutType.VERTICAL_NEW,
                    verticalActions
                )
            )
        } else {
            val layoutType = ActionLayoutType.VERTICAL
            groups.add(
                ActionGroupHierarchy(
                    layoutType,
                    verticalActions
                )
            )
            // The visibility and manage groups are added only when non-empty, while the settings
            // group is always added, even when empty.
            if (visibilityActions.isNotEmpty()) {
                groups.add(
                    ActionGroupHierarchy(
                        layoutType,
                        visibilityActions
                    )
                )
            }
            groups.add(
                ActionGroupHierarchy(
                    layoutType,
                    settingActions
                )
            )
            if (manageActions.isNotEmpty()) {
                groups.add(
                    ActionGroupHierarchy(
                        layoutType,
                        manageActions
                    )
                )
            }
        }
        // Replaces any groups already in the holder.
        result.groups = ChatDetailHierarchyData(groups)
    }
}
