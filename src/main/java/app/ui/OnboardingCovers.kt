package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS182S0000000_8

@SettingsKey("tako_onboarding_component")
internal object OnboardingCovers {
    private val coverConfig: Lazy<Any?> = lazy(AFwS182S0000000_8.`get$arr$`(466))

    @DefaultSetting(isDefault = true)
    val defaultTypes = mutableListOf<String>(
        "after_feed",
        "experience_decision_travel",
        "experience_decision_menu",
        "image_generation_guide",
    )

    fun getCoverUrls(type: String, isVertical: Boolean): CoverImageUrl? {
        if (isVertical) {
            when (type) {
                OnboardingType.ASK_VIDEO.typeName -> {
                    val config =  OnboardingConfigHolder.getConfig()
                    return CoverImageUrl(
                        darkUrl = config?.darkCoverUrl?.verticalDarkAfterFeedUrl,
                        lightUrl = config?.lightCoverUrl?.verticalLightAfterFeedUrl,
                    )
                }

                OnboardingType.TRIP.typeName -> {
                    val config =  OnboardingConfigHolder.getConfig()
                    return CoverImageUrl(
                        darkUrl = config?.darkCoverUrl?.verticalDarkTravelUrl,
                        lightUrl = config?.lightCoverUrl?.verticalLightTravelUrl,
                    )
                }

                OnboardingType.RECIPE.typeName -> {
                    val config =  OnboardingConfigHolder.getConfig()
                    return CoverImageUrl(
                        darkUrl = config?.darkCoverUrl?.verticalDarkMenuUrl,
                        lightUrl = config?.lightCoverUrl?.verticalLightMenuUrl,
                    )
                }

                OnboardingType.TEMPLATE_CREATE.typeName -> {
                    val config =  OnboardingConfigHolder.getConfig()
                    return CoverImageUrl(
                        darkUrl = config?.darkCoverUrl?.verticalDarkImageGenerationUrl,
                        lightUrl = config?.lightCoverUrl?.verticalLightImageGenerationUrl,
                    )
                }
            }
        } else {
            when (type) {
                OnboardingType.ASK_VIDEO.typeName -> {
                    val config =  OnboardingConfigHolder.getConfig()
                    return CoverImageUrl(
                        darkUrl = config?.darkCoverUrl?.horizontalDarkAfterFeedUrl,
                        lightUrl = config?.lightCoverUrl?.horizontalLightAfterFeedUrl,
                    )
                }

                OnboardingType.TRIP.typeName -> {
                    val config =  OnboardingConfigHolder.getConfig()
                    return CoverImageUrl(
                        darkUrl = config?.darkCoverUrl?.horizontalDarkTravelUrl,
                        lightUrl = config?.lightCoverUrl?.horizontalLightTravelUrl,
                    )
                }

                OnboardingType.RECIPE.typeName -> {
                    val config =  OnboardingConfigHolder.getConfig()
                    return CoverImageUrl(
                        darkUrl = config?.darkCoverUrl?.horizontalDarkMenuUrl,
                        lightUrl = config?.lightCoverUrl?.horizontalLightMenuUrl,
                    )
                }

                OnboardingType.TEMPLATE_CREATE.typeName -> {
                    val config =  OnboardingConfigHolder.getConfig()
                    return CoverImageUrl(
                        darkUrl = config?.darkCoverUrl?.horizontalDarkImageGenerationUrl,
                        lightUrl = config?.lightCoverUrl?.horizontalLightImageGenerationUrl,
                    )
                }
            }
        }
        return null
    }

    fun getCoverLabel(context: Context, type: String, isVertical: Boolean): Pair<String, String>? {
        when (type) {
            OnboardingType.ASK_VIDEO.typeName -> {
                val template = context.resources.getString(R.string.ake)
                val prefix = if (isVertical) {
                    context.resources.getString(R.string.akd)
                } else {
                    context.resources.getString(R.string.ak4)
                }
                val label = ViewUtils5.formatString(prefix, template)
                return Pair(label, template)
            }

            OnboardingType.TRIP.typeName -> {
                val template = context.resources.getString(R.string.akg)
                val prefix = if (isVertical) {
                    context.resources.getString(R.string.akh)
                } else {
                    context.resources.getString(R.string.aka)
                }
                val label = ViewUtils5.formatString(prefix, template)
                return Pair(label, template)
            }

            OnboardingType.RECIPE.typeName -> {
                val vText = context.resources.getString(R.string.akb)
                val hText = context.resources.getString(R.string.akc)
                val label = ViewUtils5.formatString(hText, vText)
                return Pair(label, vText)
            }

            OnboardingType.TEMPLATE_CREATE.typeName -> {
                val template = context.resources.getString(R.string.akf)
                val prefix = if (isVertical) {
                    context.resources.getString(R.string.ak8)
                } else {
                    context.resources.getString(R.string.ak5)
                }
                val label = ViewUtils5.formatString(prefix, template)
                return Pair(label, template)
            }
        }
        return null
    }
}
