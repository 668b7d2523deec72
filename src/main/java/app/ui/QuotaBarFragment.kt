/*
 * Shows a quota bar panel. onCreateView inflates the layout. onActivityCreated then gives the
 * state's controller the quota bar, content and footer containers, sets the title from a formatted
 * string, makes the close icon call dismiss, and registers four state bindings. Each view lookup
 * is lazy and throws IllegalStateException if the view is absent or the id is not found. Two
 * observers take Lifecycle.State.STARTED as their lifecycle argument. Two further bindings react
 * to toastText and uiAction by copying a field into the state.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class QuotaBarFragment : BaseFragment<ItemFilterState, TitleBarActions>() {

    private var stateController: QuotaBarController? = null

    private val quotaBar: Lazy<ViewGroup> = lazy {
        view?.findViewById<ViewGroup>(R.id.quotaBar) ?: throw IllegalStateException("quotaBar not found")
    }

    private val contentContainer: Lazy<ViewGroup> = lazy {
        view?.findViewById<ViewGroup>(R.id.contentView) ?: throw IllegalStateException("contentView not found")
    }

    private val footerContainer: Lazy<ViewGroup> = lazy {
        view?.findViewById<ViewGroup>(R.id.footerView) ?: throw IllegalStateException("footerView not found")
    }

    private val headerContainer: Lazy<ViewGroup> = lazy {
        view?.findViewById<ViewGroup>(R.id.topView) ?: throw IllegalStateException("topView not found")
    }

    private val listContainer: Lazy<ViewGroup> = lazy {
        view?.findViewById<ViewGroup>(R.id.dataListView) ?: throw IllegalStateException("dataListView not found")
    }

    private val titleText: Lazy<TextView> = lazy {
        view?.findViewById<TextView>(R.id.titleView) ?: throw IllegalStateException("titleView not found")
    }

    private val closeButton: Lazy<View> = lazy {
        view?.findViewById<View>(R.id.closeIconView) ?: throw IllegalStateException("closeIconView not found")
    }

    /**
     * Needs the inflated view, because each lookup throws without it. The controller and host are
     * read from the state once here, so a later state change does not attach the containers again.
     */
    fun bindContainers() {
        val controller = stateHolder().state.quotaBarController
        val host = stateHolder().state.titleBarHost
        controller.attachQuotaBar(host, quotaBar.value)
        controller.attachContent(host, contentContainer.value)
        // The footer is attached without the host, unlike the other two containers.
        controller.attachFooter(footerContainer.value)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs here because the view exists by onActivityCreated.
        bindContainers()
        titleText.value.text = AiChatStrings.format(ChatPreviewText.QUOTA_TITLE_BAR_TEXT)
        val closeView = closeButton.value
        PlatformCallProxy.setOnClickListener(View.OnClickListener { dismiss() }, closeView)

        // When imModelName changes, the quota bar is made visible; the value it emits is not used.
        observeState(
            stateHolder(),
            { imModelName },
            Lifecycle.State.STARTED
        ) { controller ->
            quotaBar.value.setVisible(true)
        }

        // On a quotaCount change the count itself is ignored, and content is set from errorMessage
        // through bindStateUpdates.
        observeState(
            stateHolder(),
            { quotaCount },
            Lifecycle.State.STARTED
        ) { count ->
            bindStateUpdates { copy(content = it.errorMessage) }
        }

        // A toastText change copies titleBarSubtitle into title through updateState.
        bindState(
            stateHolder(),
            { toastText },
        ) {
            stateHolder().updateState { copy(title = it.titleBarSubtitle) }
        }

        // A uiAction change copies textModel into textMessage.
        bindState(
            stateHolder(),
            { uiAction },
        ) {
            stateHolder().updateState { copy(textMessage = it.textModel) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        return PlatformCallProxy.inflate(inflater, R.layout.bh8, container, false) as ViewGroup
    }
}
