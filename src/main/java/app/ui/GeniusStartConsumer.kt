/*
 * Turns one entry of a group's geniusId-to-animations map into a pending animation. It finds the
 * entry's model, gets or creates its view under the sequencer's rootView, marks the view in play
 * and registers the model. It then appends an observable built from a ModelAnimationJob to the
 * shared list that GeniusSequencer combines.
 */
package app.ui

import app.ui.GeniusSequencer.Companion.isLogEnabled
import java.util.function.BiConsumer

/**
 * pendingStarts is the sequencer's list being filled; it is only appended to here.
 */
class GeniusStartConsumer(
    private val animationGroup: AnimationGroup,
    private val sequencer: GeniusSequencer,
    private val pendingStarts: MutableList<ApiObservable<Boolean>>,
) : BiConsumer<String, AnimationSet2> {
                override fun accept(geniusId: String, animationSet: AnimationSet2) {
                    val geniusModel = animationGroup.geniusModels.find { it.geniusId == geniusId }
                    // The id's place in the map's key iteration order, e.g. keys [a, b] give b
                    // index 1, is handed to the job.
                    val indexOfAnimation = animationGroup.geniusIdToAnimations.keys.indexOf(geniusId)
                    // An entry without a matching model in geniusModels adds nothing, and if every
                    // entry is skipped the sequencer ends the group at once.
                    if (geniusModel == null) {
                        sequencer.logMessage("startAnimationGroup $geniusId model is null",
                                animationGroup.isLogEnabled())
                        return
                    }

                    val geniusView = if (sequencer.findGeniusView(geniusId) == null) {
                        sequencer.logMessage("startAnimationGroup $geniusId not create",
                                animationGroup.isLogEnabled())
                        // Unlike direct-apply groups, new views here always use rootView whatever
                        // their renderMode; a null rootView yields no view and no pending start.
                        sequencer.createGeniusView(geniusModel.viewType,
                            sequencer.rootView, geniusModel)
                    } else {
                        sequencer.findGeniusView(geniusId)
                    }
                    geniusView?.let { view ->
                        sequencer.logMessage("startAnimationGroup animationGroup indexOf:$indexOfAnimation geniusId:$geniusId",
                                animationGroup.isLogEnabled())
                        sequencer.runWhenAdded(view) {}
                        val model = animationGroup.geniusModels
                            .find { it.geniusId == geniusId }

                        model?.let {
                            sequencer.geniusLayer.registerModel(it)
                        }

                        val animation = animationGroup.run {
                            ModelAnimationJob(
                                view,
                                animationSet,
                                model,
                                sequencer,
                                indexOfAnimation,
                                geniusId,
                            )
                        }
                        // Wrapped as an observable so the sequencer can combine every entry and
                        // wait for all of them.
                        pendingStarts.add(ApiObservable.create(animation))
                    }
                }
            }
