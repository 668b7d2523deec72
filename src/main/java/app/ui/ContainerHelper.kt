/*
 * Finds, creates and sends callbacks to the containers held in a GECPigeon's container store.
 * findComponent scans the listeners of each BasePigeonContainer for the first one of the requested
 * class. getGlobalComponent runs that lookup and also checks that the result directly extends
 * AbsPigeonGlobalProtocol. createContainer builds a container by reflection and puts it at the
 * front of the store, so later lookups reach it first. runOnContainers hands a callback block to
 * the store's dispatch.
 */
package app.ui

import android.util.Log
import com.bytedance.tts.pigeon.GECPigeon
import com.bytedance.tts.pigeon.container.BasePigeonContainer
import com.bytedance.tts.pigeon.paas.AbsPigeonGlobalProtocol
import kotlin.reflect.KClass

object ContainerHelper {
    fun getGlobalComponent(pigeon: GECPigeon, classRef: KClass<out PigeonComponent>): PigeonComponent {
        val component = pigeon.findComponent(classRef)
        // Only the direct superclass is compared, so a component that extends a subclass of
        // AbsPigeonGlobalProtocol fails this check, and so does a null component.
        if (component?.javaClass?.superclass != AbsPigeonGlobalProtocol::class.java) {
            val exception = Exception(
                buildString {
                    append("target component not the GlobalComponent!!! ")
                    append(classRef).append(" \n ")
                    // Builds a throwaway exception so that the message carries the current call
                    // stack as text.
                    append(Log.getStackTraceString(Exception()))

                }
            )
            // While the host is not ready, a mismatch throws. Once the host is ready, it is only
            // reported and execution falls through, so a found but non-global component is still
            // returned.
            if (!pigeon.pigeonDepend.getHostInfo().isReady()) {
                throw exception
            } else {
                pigeon.pigeonDepend.reportError()
            }
        }
        if (component == null) {
            throw IllegalStateException(
                buildString {
                    append("target component is null: ").append(classRef)
                }
            )
        } else {
            return component
        }

    }

    @Suppress("UNCHECKED_CAST")
    fun <T : PigeonComponent> GECPigeon.findComponent(classRef: KClass<out T>): T? {
        // Containers are visited in store order and the first match wins. Containers that are not
        // BasePigeonContainer are skipped.
        return this.containerStore.containers.firstNotNullOfOrNull { container ->
            (container as? BasePigeonContainer)?.listeners?.firstOrNull{
                listener->
                classRef.java.isInstance(listener) && listener is PigeonComponent
            } as T?
        }
    }

    fun createContainer(pigeon: GECPigeon, classRef: KClass<*>, containerCallbacks: ImCallbacks.() -> Unit): BasePigeonContainer {
        // The class needs a public constructor that takes a single GECPigeon, or getConstructor
        // throws. The result must also be a BasePigeonContainer, or the cast throws.
        val container = classRef.java.getConstructor(GECPigeon::class.java).newInstance(pigeon) as BasePigeonContainer
        // Index 0 puts the new container ahead of the earlier ones for both lookup and iteration.
        pigeon.containerStore.containers.add(0, container)
        // The callbacks run after insertion, with the container as receiver, so it can already be
        // found through the store.
        containerCallbacks(container)
        return container
    }
    fun GECPigeon.runOnContainers(block: ImCallbacks.() -> Unit) {
        this.containerStore.dispatch(block)
    }
}
