/*
 * Declares the page configuration keyed "pause_interactions" as a fixed, ordered list of
 * components. The list is filled by add calls inside run and then copied with toList, so
 * componentConfigs keeps the insertion order: spacers, an empty model, two text prompts and two
 * option pickers built by ItemListFactory. PauseInteractionItemProvider reads the prompts and
 * takes the style set here as the title style.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

object PauseInteractionSettings {
    val pauseInteractions = PageConfig(
        key = "pause_interactions",
        title = TextResource(""),
        componentConfigs = mutableListOf<BaseFilterItem>().run {
            // Each spacer height goes from dp through DpConverter and then DimensionUtils to
            // pixels. The gaps, in order, are 4, 16, 16, 24 and 12 dp.
            add(
                SpacerModel(
                    DimensionUtils.toPixels(DpConverter.toDimension(4))
                )
            )
            add(EmptyModel().apply { extra = EmptyAction() })
            add(
                SpacerModel(
                    DimensionUtils.toPixels(DpConverter.toDimension(16))
                )
            )
            add(
                PromptModel(TextResource { "暂停互动设置" }).apply {
                    // Only style is given to TitleConfig; PauseInteractionItemProvider passes it
                    // on as the PromptItem's titleStyle.
                    layout = SheetComponentLayout(
                        config = TitleConfig(
                            style = TypographyStyle.Body.B4
                        )
                    )
                }
            )
            add(
                SpacerModel(
                    DimensionUtils.toPixels(DpConverter.toDimension(16))
                )
            )
            add(
                PromptModel(
                    TextResource { "开启后，你设置时间内达到上限的视频，将被暂停互动" }
                ).apply {
                    layout = SheetComponentLayout(
                        config = TitleConfig(
                            style = TypographyStyle.Body.B1
                        )
                    )
                }
            )
            add(
                SpacerModel(
                    DimensionUtils.toPixels(DpConverter.toDimension(24))
                )
            )
            add(
                ItemListFactory.create(
                    LocationSheetArgs("pause_interaction", "pause_interaction_from", 0).apply {
                        optionsKey = "pause_interaction_from_options"
                        title = TextResource(R.string.mad)
                        // This picker offers choice ids 1 and 2, each titled by a string resource.
                        options = mutableListOf(
                            OptionChoice(1).apply { title = TextResource(R.string.mab) },
                            OptionChoice(2).apply { title = TextResource(R.string.mac) }
                        )
                    }
                )
            )
            add(
                SpacerModel(
                    DimensionUtils.toPixels(DpConverter.toDimension(12))
                )
            )
            add(
                ItemListFactory.create(
                    LocationSheetArgs("", "pause_interaction_duration", 0).apply {
                        optionsKey = "pause_interaction_for_options"
                        title = TextResource(R.string.maa)
                        // The choice ids are 1, 3 and 7; the first two use literal labels and the
                        // last a string resource.
                        options = mutableListOf(
                            OptionChoice(1).apply { title = TextResource { "1个月" } },
                            OptionChoice(3).apply { title = TextResource { "3个月" } },
                            OptionChoice(7).apply { title = TextResource(R.string.ma_) }
                        )
                    }
                )
            )
            // run must return the list itself so that toList copies the filled list into
            // componentConfigs.
            this
        }.toList()
    )
}
