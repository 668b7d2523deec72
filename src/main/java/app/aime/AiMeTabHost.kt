/*
 * Supplies the AI Me entry of the home bottom bar by building a styled title and a BottomTabItem
 * whose lazy init task adds one lazily created scene to the root group scene. That scene refreshes
 * the tab state each time it resumes. Tab switching runs through two cached lambdas, and one of
 * them waits for login by queuing a job tied to the root scene and the lifecycle. getLifecycle
 * prefers the root scene's lifecycle and falls back to the tab context stored by initialize.
 */
package app.aime

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R

import hometab.HomeTabContext

import app.ui.AbstractScene
import app.ui.BaseTabComponent
import app.ui.BottomTabItem
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.FontStyle
import app.ui.IdleTaskLauncher
import app.ui.JediSubscriber
import app.ui.Job
import app.ui.ServiceLocator
import app.ui.TabListener
import app.ui.ThemeAttrResolver
import app.ui.TikTokSAARootGroupScene
import app.ui.TypefaceFactory

class AiMeTabHost(
    override val diContainer: DiContainer,
    private val hasLottie: Boolean,
    private val title: String
) : BaseTabComponent(), JediSubscriber, DiContainerOwner {

    private val rootScene: TikTokSAARootGroupScene by DiProvider.inject(diContainer, TikTokSAARootGroupScene::class.java, null)
    private val tabTag = "AISelf"
    /**
     * This is set only by initialize, and the fallback path in getLifecycle reads it, so
     * initialize must run before that path is taken.
     */
    private lateinit var tabContext: HomeTabContext
    private val lazyArray by lazy { FeatureTypeTag.ARRAY.create() }
    /**
     * This is non-null while a deferred tab switch is queued, and the job clears it when it runs.
     */
    private var pendingTab: Job? = null

    private val lazyFirstAction by lazy {
        {
            showFirstTabAction()
            updateBottomTabState(null)
        }
    }

    /**
     * lifecycleScope is built from getLifecycle below, so it follows the root scene's lifecycle
     * when the container holds a root scene.
     */
    private val scope = (this as LifecycleOwner).lifecycleScope

    /**
     * The scene is created once and returned by every provideScene call, so the tab always adds
     * the same scene instance.
     */
    private val lazyScene by lazy {
        object : AbstractScene() {

            override fun getTag() = "BottomTabSceneWithConfig"

            override fun onResume() {
                super.onResume()
                updateAiMeBottomTabState()
            }
        }
    }

    private val lazySecondAction by lazy {
        {
            // A logged-in user switches at once; otherwise the pendingTab check means that
            // repeated calls while logged out queue at most one job.
            if (ServiceLocator.get().hostService().getUserServiceRefactor().isLogin()) {
                jumpToFirstTab()
                showFirstTabAction()
            } else if (pendingTab == null) {
                // Defer the tab switch until the user has logged in
                pendingTab = IdleTaskLauncher.launch(Job {
                    jumpToFirstTab()
                    showFirstTabAction()
                    pendingTab = null
                }, rootScene, lifecycle)
            }
        }
    }

    override fun createBottomTabItem(tabContext: HomeTabContext): BottomTabItem {
        // For example, with the title "AI Me" both the first span and the typeface span cover only
        // "AI", and the rest keeps the default style.
        val tabName = SpannableStringBuilder(title).apply {
            val context = diContainer.getOrNull(null, TikTokSAARootGroupScene::class.java)?.context
            // The color comes from theme attribute R.attr.c_ in the root scene's context; if there
            // is no root scene, no context or no resolved color, a bold-italic style is used
            // instead.
            val style: CharacterStyle = context?.let { ThemeAttrResolver.resolveColor(R.attr.c_, it) }
                ?.let { ForegroundColorSpan(it) }
                ?: StyleSpan(FontStyle.BOLD_ITALIC.VALUE)

            // Titles shorter than two characters cannot take the span
            runCatching {
                setSpan(style, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }.let {
            // TypefaceSpan(Typeface) is only available from API 28
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // A null typeface from the factory falls back to bold-italic, the same style used
                // below API 28.
                TypefaceFactory.create(0.0f, 900, 17.0f, 1.0f, 17.0f)?.let { customTypeface ->
                    TypefaceSpan(customTypeface)
                } ?: StyleSpan(FontStyle.BOLD_ITALIC.VALUE)
            } else {
                StyleSpan(FontStyle.BOLD_ITALIC.VALUE)
            }.let { style ->
                runCatching {
                    it.setSpan(style, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // The builder is copied into a SpannableString that keeps both spans.
            SpannableString(it)
        }

        // The scene is attached to container ie7 under tag "AISelf" only when the tab runs its
        // lazy init task, not when the item is built.
        return BottomTabItem(
            name = tabName,
            tabTag = tabTag,
            bottomTabName = "aime_tab",
            hasLottie = hasLottie,
            tabListener = TabListener(this, tabContext),
            lazyInitTask = {
                rootScene.add(R.id.ie7, provideScene(), tabTag)
            }
        )
    }

    override fun getLifecycle(): Lifecycle {
        // getOrNull gives null when the container has no root scene, and the lifecycle then comes
        // from the tab context's owner.
        val scene: Scene? = diContainer.getOrNull(null, TikTokSAARootGroupScene::class.java)
        scene?.lifecycle?.let { return it }
        return tabContext.owner().lifecycle
    }

    override fun provideScene(): AbstractScene = lazyScene
    override fun initialize(tabContext: HomeTabContext) {
        this.tabContext = tabContext
    }

}
