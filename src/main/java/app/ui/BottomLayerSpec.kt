/*
 * Declares the elements of one layer, each by view id, and attaches setup callbacks to some of
 * them. Most ids go through element, groupableElement, registerElement or GroupSpecs.group with no
 * further setup. Some callbacks make a view visible, stretch it to full width, stop it clipping
 * its children or zero its bottom margin. Others ask the host to refresh the view with
 * requestUpdateView.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

internal class BottomLayerSpec(host: ElementHost) : LayerSpecImpl(host) {
    init {
        element(R.id.pve)
        registerElement(ElementSpecImpl(R.id.video_animate_container).apply {
            // Widens the animation container to MATCH_PARENT each time it attaches, whatever width
            // its layout gave it.
            onAttach { view ->
                view.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        })
        groupableElement(R.id.pwu) { view ->
            view.visibility = View.VISIBLE
        }
        // On attach, the host is asked to refresh this view through requestUpdateView.
        registerElement(AttachableElementSpec(R.id.be3).apply {
            onAttach { view ->
                host.requestUpdateView(view)
            }
        })
        GroupSpecs.group(this, R.id.user_info_container)
        GroupSpecs.group(this, R.id.m5m)
        GroupSpecs.group(this, R.id.nqv)
        GroupSpecs.group(this, R.id.b25)
        GroupSpecs.group(this, R.id.s1w)
        GroupSpecs.group(this, R.id.s1x)
        groupableElement(R.id.mis) { view ->
            view.visibility = View.VISIBLE
        }
        groupableElement(R.id.ty3) { view ->
            view.visibility = View.VISIBLE
        }
        // The one entry registered with no view id.
        registerElement(EmptyElementSpec())
        registerElement(ElementSpecImpl(R.id.ulk))
        element(R.id.w41)
        element(R.id.mj1)
        element(R.id.lnh)
        GroupSpecs.group(this, R.id.xua)
        registerElement(AttachableElementSpec(R.id.wish_list_container).apply {
            onAttach { view ->
                (view as? ViewGroup)?.clipChildren = false
            }
        })
        element(R.id.f33)
        groupableElement(R.id.w7h) { view ->
            view.visibility = View.VISIBLE
        }
        element(R.id.iaz)
        groupableElement(R.id.i0i) { view ->
            host.requestUpdateView(view)
        }
        registerElement(ElementSpecImpl(R.id.kd7).apply {
            // The scene observer is given to this element only.
            addSceneObserver(BottomElementSceneObserver())
        })
        registerElement(ElementSpecImpl(R.id.rxm).apply {
            onAttach { view ->
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = 0
                }
            }
        })

    }
}
