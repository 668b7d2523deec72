/*
 * Models one playbook task, with identity fields fixed at construction, a mutable uiConfig, and a
 * status, subtitle and description set afterwards. Status changes go through updateStatus, which
 * forwards them to the play entity and notifies registered listeners. copy() rebuilds the task
 * with a new PlayEntityUiConfig, and equality uses only name, stateId, uiConfig, playEntity and
 * branchId.
 */
package app.ui

import com.bytedance.android.livesdk.entity.PlayRule

import java.util.concurrent.CopyOnWriteArraySet

class PlaybookTask(
    val name: String,
    val stateId: Long,
    var uiConfig: PlayEntityUiConfig,
    val playEntity: PlayRule?,
    val branchId: Long,
) {
    var status: String? = null
    var subtitle: String? = null
    var description: String? = null
    /**
     * CopyOnWriteArraySet lets listeners add or remove themselves while updateStatus iterates over
     * them, and it ignores duplicate lambdas.
     */
    val listeners: CopyOnWriteArraySet<(PlaybookTask) -> Unit> = CopyOnWriteArraySet()

    /**
     * Uses a branchId of -1. The status passes through updateStatus, where only the play entity
     * can observe it, because no listener can be registered yet.
     */
    constructor(
        name: String,
        status: String?,
        stateId: Long,
        uiConfig: PlayEntityUiConfig,
        playEntity: PlayRule?
    ) : this(name, stateId, uiConfig, playEntity, -1L) {
        updateStatus(status)
    }

    constructor(
        name: String,
        status: String?,
        subtitle: String?,
        stateId: Long,
        uiConfig: PlayEntityUiConfig,
        playEntity: PlayRule?,
        branchId: Long,
        description: String?
    ) : this(name, stateId, uiConfig, playEntity, branchId) {
        updateStatus(status)
        this.subtitle = subtitle
        this.description = description
    }

    /**
     * The copy starts with no listeners and a new PlayEntityUiConfig built from the current
     * fields, and it shares the same playEntity object.
     */
    fun copy(): PlaybookTask {
        return PlaybookTask(
            name, status, subtitle, stateId, PlayEntityUiConfig(
                this.uiConfig.name,
                this.uiConfig.title,
                this.uiConfig.iconValue,
                this.uiConfig.backgroundColor,
                this.uiConfig.paramStrList.copyList(),
                this.uiConfig.customIconImage, this.uiConfig.enable,
                this.uiConfig.iconResourceType,
                this.uiConfig.canReadyToStart,
                this.uiConfig.customView
            ),
            playEntity, branchId, description
        )
    }

    /**
     * Repeating the current status does nothing, so neither the entity nor the listeners hear
     * about it; e.g. updateStatus(null) on a fresh task is a no-op.
     */
    fun updateStatus(status: String?) {
        if (this.status != status) {
            this.status = status
            playEntity?.updateStatus(status)
            listeners.forEach { it.invoke(this) }
        }
    }

    /**
     * status, subtitle, description and listeners are ignored, so tasks that differ only in status
     * compare equal, and hashCode follows the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other !is PlaybookTask) {
                return false
            } else {
                val task = other
                if (this.name != task.name) {
                    return false
                } else if (this.stateId != task.stateId) {
                    return false
                } else if (this.uiConfig != task.uiConfig) {
                    return false
                } else if (this.playEntity != task.playEntity) {
                    return false
                } else {
                    return this.branchId == task.branchId
                }
            }
        }
    }

    override fun hashCode(): Int {
        var result: Int = this.name.hashCode()
        result = result * 31 + java.lang.Long.hashCode(this.stateId)
        result = result * 31 + this.uiConfig.hashCode()
        val shifted = result * 31
        val playEntityHash: Int
        if (this.playEntity != null) {
            playEntityHash = this.playEntity.hashCode()
        } else {
            playEntityHash = 0
        }

        result = shifted + playEntityHash
        return result * 31 + java.lang.Long.hashCode(this.branchId)
    }

    override fun toString(): String {
        return "PlaybookTask(" +
                "name=" + this.name + ", " +
                "stateId=" + this.stateId +
                ", uiConfig=" + this.uiConfig +
                ", playEntity=" + this.playEntity +
                ", branchId=" + this.branchId + ')'
    }
}
