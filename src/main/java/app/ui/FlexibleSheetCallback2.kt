package app.ui

import android.animation.ArgbEvaluator
import android.os.Build
import android.view.View
import androidx.fragment.app.SAFTikTokFragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.flexible.FlexibleSheetAssem
import com.ss.android.ugc.aweme.feed.flexible.api.FlexibleComponentCallback
import com.ss.android.ugc.aweme.feed.flexible.ui.FlexibleBottomSheetBehavior
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.Ref

class FlexibleSheetCallback2(
    @JvmField val sheet: FlexibleSheetAssem,
    @JvmField val behavior: FlexibleBottomSheetBehavior
) : PoiSheetBottomCallbackBase() {

    override fun onSlide(view: View, slideOffset: Float) {
        behavior.sheetScrollOffset = slideOffset
        sheet.panelVm.setStateImmediate { copy(scrollOffest = slideOffset) }

        val config = sheet.sheetConfig
        if (config != null && config.hasOverLay) {
            val top = view.top
            sheet.panelVm.setStateImmediate { copy(sheetTop = top) }
        }

        val mode = sheet.panelVm.getState().pageState
        if (mode == DisplayMode4.FULL_PAGE) {
            val animator = sheet.sheetAnimator
            if (animator != null) {
                animator.setProgress(1f - slideOffset)
            }
        }

        val sheetView = sheet.sheetView ?: return
        val sheetHeight = sheetView.measuredHeight - sheet.pendingHeight

        val shouldUpdate = Ref.BooleanRef()

        if (sheet.panelVm.getState().pageState == DisplayMode4.PANEL) {
            // Past minScale a top-anchored sheet loses its rounded panel look; below it the look comes back
            if (slideOffset > sheet.minScale) {
                if (!sheet.dismissRequested) {
                    shouldUpdate.element = true
                    if (sheet.contentHolder == null) {
                        val sheetBehavior = sheet.bottomSheetBehavior
                        if (sheetBehavior != null && sheetBehavior.getExpandedOffset() == 0) {
                            sheet.dismissRequested = true
                            sheet.overlayView = FlexibleSheetAssem.findFitsSystemWindowsView(sheet.sheetView)
                            val radiusLayout = sheet.radiusLayout
                            if (radiusLayout != null) {
                                radiusLayout.setRadius(0f)
                            }
                            val grabber = sheet.grabberView
                            if (grabber != null) {
                                grabber.setVisibility(8)
                            }
                            val mask = sheet.maskLayout
                            if (mask != null) {
                                mask.setAlpha(0f)
                            }
                        }
                    }
                }
            } else if (sheet.dismissRequested) {
                shouldUpdate.element = true
                sheet.dismissRequested = false
                if (sheet.contentHolder == null) {
                    try {
                        val resources = findFragment(sheet)?.activity?.resources
                        val cornerRadius: Float = if (resources != null) {
                            resources.getDimension(R.dimen.ax)
                        } else {
                            DimensionUtils2.pxToDp(DpConverter2.dpToPx(14))
                        }
                        val radiusLayout = sheet.radiusLayout
                        if (radiusLayout != null) {
                            radiusLayout.setCornerRadii(cornerRadius, cornerRadius, 0f, 0f)
                        }
                    } catch (e: Exception) {
                        val radiusLayout = sheet.radiusLayout
                        if (radiusLayout != null) {
                            val fallbackRadius = DimensionUtils2.pxToDp(DpConverter2.dpToPx(14))
                            radiusLayout.setCornerRadii(
                                DimensionUtils2.pxToDp(DpConverter2.dpToPx(14)),
                                fallbackRadius,
                                0f,
                                0f
                            )
                        }
                    }

                    val grabberConfig = sheet.sheetConfig
                    val grabber = sheet.grabberView
                    if (grabber != null) {
                        val grabberVisibility = if (grabberConfig != null && grabberConfig.needShowGrabber) 0 else 8
                        grabber.setVisibility(grabberVisibility)
                    }

                    val maskConfig = sheet.sheetConfig
                    if (maskConfig == null || maskConfig.needShowGrabber) {
                        val mask = sheet.maskLayout
                        if (mask != null) {
                            mask.setAlpha(sheet.topInset.toFloat())
                        }
                    }

                    val maskColor = sheet.maskColorLazy.value
                    if (maskColor != null) {
                        val backgroundConfig = sheet.sheetConfig
                        if (backgroundConfig == null || backgroundConfig.transparentBackground != true) {
                            val radiusLayout = sheet.radiusLayout
                            if (radiusLayout != null) {
                                radiusLayout.setBackgroundColor(maskColor)
                            }
                        }
                    }
                }
            }

            val overlay = sheet.overlayView
            if (overlay != null) {
                var sheetTranslationY = 0f
                if (sheet.dismissRequested) {
                    sheetTranslationY = if (slideOffset >= sheet.maxScale) {
                        val smoothOffset = sheetHeight * (1 - slideOffset)
                        val autoCloseTransHeight = sheet.lastState.toFloat()
                        if (smoothOffset > autoCloseTransHeight) 0f else autoCloseTransHeight - smoothOffset
                    } else {
                        val slideTranslation = (sheet.topInset + ((slideOffset - sheet.minScale) * sheetHeight)).toFloat()
                        val maxTranslation = sheet.bottomPadding.toFloat()
                        Math.min(slideTranslation, maxTranslation)
                    }
                }
                overlay.setTranslationY(sheetTranslationY)
            }

            if (sheet.dismissRequested) {
                val colorConfig = sheet.sheetConfig
                if ((colorConfig == null || colorConfig.transparentBackground != true) && sheet.maskColorLazy.value != null && sheet.grabberColorLazy
                        .value != null
                ) {
                    val evaluator = sheet.overlayColorLazy.value as ArgbEvaluator
                    val minScale = sheet.minScale
                    val value = evaluator.evaluate(
                        (slideOffset - minScale) / (1 - minScale),
                        sheet.maskColorLazy.value,
                        sheet.grabberColorLazy.value
                    )
                    if (value is Int) {
                        val radiusLayout = sheet.radiusLayout
                        if (radiusLayout != null) {
                            radiusLayout.setBackgroundColor(value)
                        }
                    }
                }
            }
        }

        val fragment = findFragment(sheet)
        if (fragment != null) {
            val abilityScope = AbilityScope.fromFragment(fragment, null)
            val observableSource =
                SourceRegistry.findSource(abilityScope, "source_default_key", PageChangeEvent::class.java, null)

            observableSource?.observe(AnimParamsUpdater(slideOffset, shouldUpdate, sheetHeight, sheet))
        }
    }

    override fun onStateChanged(state: Int, view: View) {
        sheet.panelVm.setStateImmediate { copy(sheetState = state) }
        if (state != 1) {
            if (state == 5) {
                val holder = sheet.contentHolder
                holder?.dispatchVisibility(false, true)
            } else if (state == 3 || state == 6) {
                val holder = sheet.contentHolder
                holder?.dispatchVisibility(true, true)
            }
        } else {
            val holder = sheet.contentHolder
            holder?.dispatchVisibility(sheet.hasLayoutDone.xor(true), false)
        }

        val mode = sheet.panelVm.getState().pageState
        when (mode) {
            DisplayMode4.PANEL -> {
                if (state != 4 && state != 5) {
                    if (state != 1) {
                        if (state == 3) {
                            val scrollOffset = sheet.panelVm.getState().scrollOffest
                            if (scrollOffset == 1f && sheet.panelVm.getState().pageState == DisplayMode4.PANEL) {
                                var expandScene = false
                                val sheetBehavior = sheet.bottomSheetBehavior
                                if (sheet.contentHolder == null && sheetBehavior != null && sheetBehavior.getExpandedOffset() == 0) {
                                    expandScene = true
                                    val fitBehavior = sheet.bottomSheetBehavior
                                    if (fitBehavior != null) {
                                        fitBehavior.setFitToContents(true)
                                    }
                                    val swipeBehavior = sheet.bottomSheetBehavior
                                    if (swipeBehavior != null) {
                                        swipeBehavior.canXSwipeClose = false
                                    }
                                } else {
                                    val ratioBehavior = sheet.bottomSheetBehavior
                                    if (ratioBehavior != null) {
                                        ratioBehavior.setHalfExpandedRatio(0.01f)
                                    }
                                    if (sheet.contentHolder != null && sheet.isShowing) {
                                        val hostContext = sheet.getHostContext()
                                        if (hostContext != null) {
                                            val maskColor = ThemeAttrResolver2.resolve(R.attr.ym, hostContext)
                                            if (maskColor != null) {
                                                val background = sheet.getRootView().findViewById<View?>(R.id.hy5)
                                                if (background != null) {
                                                    background.setBackgroundColor(maskColor)
                                                }
                                            }
                                        }
                                    }
                                }

                                val insetBehavior = sheet.bottomSheetBehavior
                                if (insetBehavior != null) {
                                    val fragment = findFragment(sheet)
                                    val scrollRoot = if (fragment is FlexibleContentView) {
                                        fragment.contentRoot
                                    } else {
                                        null
                                    }
                                    insetBehavior.insetScrollRoot = scrollRoot
                                }

                                val expandBehavior = sheet.bottomSheetBehavior
                                expandBehavior?.fullyExpand = true

                                val overlay = sheet.overlayView
                                if (overlay != null) {
                                    overlay.setTranslationY(0f)
                                }

                                val sheetView = sheet.sheetView
                                if (sheetView != null) {
                                    if (Build.VERSION.SDK_INT < 35) {
                                        sheetView.setOnApplyWindowInsetsListener(null)
                                    }
                                    sheetView.requestApplyInsets()
                                }

                                if (expandScene || sheet.isFirstLayout) {
                                    val panelVm = sheet.panelVm
                                    val fullPage = DisplayMode4.FULL_PAGE
                                    if (panelVm.getState().pageState != fullPage) {
                                        panelVm.setStateImmediate { copy(pageState = fullPage) }
                                    }

                                    val fragment = findFragment(sheet)
                                    if (fragment != null) {
                                        val abilityScope = AbilityScope.fromFragment(fragment, null)
                                        val source = SourceRegistry.findSource(
                                            abilityScope,
                                            "source_default_key",
                                            MusicPlayState::class.java,
                                            null
                                        )

                                        if (source != null) {
                                            source.observe(AFwS257S0000000_24.`get$arr$`(639))
                                        }
                                    }

                                    val hostFragment = findFragment(sheet)
                                    if (hostFragment != null) {
                                        val activity = hostFragment.activity
                                        if (activity != null) {
                                            val activityScope = AbilityScope.fromActivity(activity, null)
                                            val callback = AbilityRegistry.getAbility(
                                                activityScope,
                                                FlexibleComponentCallback::class.java,
                                                null
                                            )
                                            if (callback != null) {
                                                callback.onReload()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val sheetView = sheet.sheetView ?: return

                        val sheetOffset: Float = sheetView.measuredHeight.toFloat() - sheet.pendingHeight
                        if (sheetOffset <= 0.0f) {
                            return
                        }

                        val statusBarHeight = getStatusBarHeight(sheetView.context)
                        val minScale = 1f - ((sheet.bottomPadding + statusBarHeight - sheet.topInset) / sheetOffset)
                        val maxScale = (1 - statusBarHeight / sheetOffset).toFloat()
                        if (minScale > 0f && minScale < 1f) {
                            sheet.minScale = minScale
                            sheet.maxScale = maxScale
                        }

                        sheet.lastState = statusBarHeight
                    }
                } else {
                    val fragment = findFragment(sheet)
                    if (fragment != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val activityScope = AbilityScope.fromActivity(activity, null)
                            val callback = AbilityRegistry.getAbility(activityScope, FlexibleComponentCallback::class.java, null)
                            if (callback != null) {
                                callback.onVisibilityChanged(false)
                            }
                        }
                    }
                }
            }

            DisplayMode4.FULL_PAGE -> {
                if (state != 1 && state != 2) {
                    if (state != 3) {
                        if (state != 4 && state != 5) {
                            return
                        }

                        if (sheet.panelVm.getState().scrollOffest == 0f) {
                            sheet.hideSheet(true)
                        }
                    } else if (sheet.panelVm.getState().scrollOffest == 1f) {
                        sheet.hideSheet(false)
                    }
                } else if (sheet.sheetAnimator == null) {
                    val fragment = findFragment(sheet)
                    val activity = if (fragment != null) fragment.activity else null
                    if (activity is SafActivity) {
                        val navigationScene = activity.navigationScene
                        if (navigationScene != null) {
                            val hostFragment = findFragment(sheet)
                            val parentScene = if (hostFragment is SAFTikTokFragment) hostFragment.Aa()?.mParentScene else null
                            if (parentScene == navigationScene.LLLLIIIILLL()) {
                                val animState = PopAnimationState(sheet)
                                ScenePreconditions.check()
                                animState.interactionCallback = navigationScene.LLL
                                val sceneManager = navigationScene.LLJIJIL
                                // Only one interactive pop may run at a time
                                val runningController = InteractionNavigationPopAnimationFactory.runningController
                                if (runningController != null) {
                                    runningController.cancel()
                                    InteractionNavigationPopAnimationFactory.runningController = null
                                }
                                if (sceneManager.getCurrentRecord().mIsTranslucent) {
                                    throw IllegalArgumentException("InteractionNavigationPopAnimationFactory can't support translucent Scene")
                                }
                                val fromScene = sceneManager.getCurrentScene()
                                val recordStack = sceneManager.recordStack
                                if (recordStack.records.size >= 2) {
                                    val records = recordStack.records
                                    val record = ListProtector.get(records, records.size - 2)
                                    if (record != null) {
                                        // Show the scene underneath while the current one is dragged away
                                        val toScene = record.mScene
                                        val ownerScene = sceneManager.navigationScene
                                        animState.started = true
                                        animState.navigationScene = ownerScene
                                        animState.fromScene = fromScene
                                        animState.toScene = toScene
                                        val animations = ArrayList<InteractionAnimation>()
                                        animState.animations = animations
                                        if (animState.interactionCallback != null) {
                                            animations.add(CallbackInteractionAnimation(animState))
                                        }
                                        animState.toSceneVisibility = toScene.mView.visibility
                                        toScene.mView.visibility = 0
                                        animState.fromSceneBackground = fromScene.mView.background
                                        fromScene.mView.background = null
                                        val controller = PopAnimationController()
                                        animState.controller = controller
                                        controller.addListener(PopAnimationListener(animState))
                                        InteractionNavigationPopAnimationFactory.runningController = animState.controller
                                        val callback = animState.interactionCallback
                                        if (callback != null) {
                                            callback.onStart()
                                        }
                                    } else {
                                        animState.interactionCallback = null
                                    }
                                } else {
                                    animState.interactionCallback = null
                                }
                                sheet.sheetAnimator = animState
                            }
                        }
                    }
                }
            }
        }
    }

}
