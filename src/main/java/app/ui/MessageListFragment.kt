/*
 * Inflates the message list layout and wires up its CommentRecyclerView. onViewCreated binds the
 * list to an ability host and sets a SceneViewHost as its lifecycle owner. When scroll monitoring
 * is enabled, it also adds a scroll listener to the list's adapter. onActivityCreated then passes
 * the scene view, the list and this fragment to the onMessageListInitiated action and installs a
 * MessageListItemAnimator. The list is looked up lazily through requireView, so it is usable only
 * once onCreateView has returned a view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListItemAnimator
import com.ss.android.ugc.tiktok.lite.R

class MessageListFragment : BaseFragment2<MessageListStates, MessageListActions>() {

    @Volatile
    var messageListItemAnimatorFactoryInstance: MessageListItemAnimatorFactory? = null

    // Looked up once, guarded by double-checked locking.
    private val messageListItemAnimatorFactory: MessageListItemAnimatorFactory?
        get() {
            // The outer check skips the lock once set. Because the cast is non-null, a null from
            // the locator throws instead of leaving the field unset.
            if (messageListItemAnimatorFactoryInstance == null) {
                synchronized(this) {
                    if (messageListItemAnimatorFactoryInstance == null) {
                        messageListItemAnimatorFactoryInstance =
                            ServiceLocator.provideMessageListItemAnimatorFactory() as MessageListItemAnimatorFactory
                    }
                }
            }
            return messageListItemAnimatorFactoryInstance
        }

    private val messageListViewLazy = UnsafeLazy.create { requireView().findViewById<CommentRecyclerView>(R.id.cells) }

    val messageListView: CommentRecyclerView
        get() = messageListViewLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // pages must be a MessageListActions, or this cast throws.
        val onMessageListInitiated = (pages as MessageListActions).onMessageListInitiated
        val scene: Scene? = SceneUtils.findScene(this)
        onMessageListInitiated.invoke(
            scene?.view,
            messageListView,
            this,
            this
        )
        val recyclerView: RecyclerView = messageListView
        messageListItemAnimatorFactory
        recyclerView.itemAnimator = MessageListItemAnimator(
            this,
            messageListView,
            false,
            EmptyItemRectProvider,
            AnimatorOptions(false)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils2.inflate(inflater, R.layout.bh4, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComponentUtils.bindAbilityHost(messageListView, FragmentAbilityHost.findHost(messageListView, null))
        // An mActivity that is not a HostActivity is passed as null.
        messageListView.setLifecycleOwner(SceneViewHost(mActivity as? HostActivity, this, messageListView))
        if (ScrollMonitorSettings.isEnabled()) {
            messageListView.powerAdapter.addListener(ViewPostScrollListener(this))
        }
    }
}
