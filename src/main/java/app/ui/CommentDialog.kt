package app.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.TopicSheetClickListener
import app.ui.listener.ClickListener145
import app.ui.listener.Observer201
import app.ui.listener.Observer208
import app.ui.listener.Observer213
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS135S1100000_27
import kotlin.jvm.internal.AwS554S0100000_27
import kotlinx.coroutines.cancel

class CommentDialog(
    val activity: HostActivity,
    block: AwS135S1100000_27
) : SharePanelController5(activity, R.style.a8d) {

    val config = ListenerState2()

    init {
        block.invoke(config)
    }

    var initialized = false

    val lifecycleRegistry = LazyFactory2.create { LifecycleRegistry(this) }
    val viewModelLazy = LazyFactory2.create(::SessionShareViewModel)
    val adapterLazy = LazyFactory2.create { ResultAdapter(config) }

    val adapter get() = adapterLazy.value
    val viewModel get() = viewModelLazy.value
    val presenter = LazyFactory2.create { FeedStatusViewer(this) }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry.value

    override fun dismiss() {
        KeyboardUtils.hideKeyboard(window?.currentFocus)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycleRegistry.value.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.se)
        window?.apply {
            setStatusBarColor(Color.TRANSPARENT)
            setLayout(-1, -1)
            setSoftInputMode(0x10)
            attributes?.windowAnimations = R.style.a8c
        }
        if (!ServiceLocator30.getInstance().accountService.isLogin) {
            ViewUtils5.setMarginTop(0, findViewById<LinearLayout>(R.id.n9v))
            ViewUtils5.bindTextClick(findViewById<TextView>(R.id.uol), ClickListener145(this, 238))
            findViewById<TuxIconView>(R.id.o04)?.let { ViewUtils5.bindClick(it, ClickListener145(this, 235)) }
        } else {
            val window1 = window
            if (window1 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window1.setNavigationBarColor(Color.BLACK)
                NavigationBarUtils.setLightNavigationIcons(window1, false)
            }
            findViewById<TuxIconView>(R.id.o04)?.let { ViewUtils5.bindClick(it, ClickListener145(this, 236)) }
            findViewById<TextView>(R.id.tew).setHint(R.string.n3c)
            findViewById<View>(R.id.tew).setOnKeyListener(CommentKeyListener(this))
            findViewById<TextView>(R.id.tew).addTextChangedListener(SwitchingTextWatcher2(this, 15))
            ViewUtils5.setupBackButton(findViewById<ImageButton>(R.id.dns), ClickListener145(this, 237))
            findViewById<RecyclerView>(R.id.nl1).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@CommentDialog.adapter
                addOnScrollListener(KeyboardDismissScrollListener2(this@CommentDialog, this.context))
            }
            adapter.apply {
                setShowFooter(true)
                setLoadEmptyText("")
                setLoadMoreListener(AwS554S0100000_27(this@CommentDialog, 1086))
            }
            ViewUtils5.bindAction(findViewById<ActionButton>(R.id.yzs), TopicSheetClickListener(this, 2))
            if (!config.enabled) {
                findViewById<TextView>(R.id.yzs).setText(R.string.sef)
            }
            presenter.value.apply {
                statusView.refresh()
                ViewUtils5.applyVisibility(statusView, View.VISIBLE)
                callback.resultData.observe(lifecycleOwner, Observer208(this, 39))
                callback.errorData.observe(lifecycleOwner, Observer208(this, 40))
            }
            SessionShareViewModel.fetchUsers(viewModel, false, AFwS236S0000000_12.`get$arr$`(484), 1)
            viewModel.selectedUsers.observe(this, Observer213(this, 45))
            viewModel.pageState.observe(this, Observer201(this, 52))
            viewModel.footerState.observe(this, Observer213(this, 46))
        }
        val pixelHeight = ScreenUtils10.screenHeight(getContext()) * 0.65f
        findViewById<View>(R.id.ekm).layoutParams.height = DimensionUtils2.toPixelSize(pixelHeight)
        findViewById<View>(R.id.ekm).requestLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.value.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModel.coroutineContext.cancel(null)
    }

    override fun onStop() {
        lifecycleRegistry.value.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

}
