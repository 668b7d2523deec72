/*
 * Player record with value equality over all four fields, extras included. State comparison and
 * the notifier's per-player skip both rely on this, so a change to extras alone counts as a
 * change.
 */
package app.ui

class PlayerSnapshot(val playerId: String, val role: InteractRole, val status: PlayerStatus, val extras: Map<String, String> = emptyMap()) {
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is PlayerSnapshot) return false; if (playerId != other.playerId) return false; if (role != other.role) return false; if (status != other.status) return false; if (extras != other.extras) return false; return true }
    override fun hashCode(): Int { var result = playerId.hashCode(); result = 31 * result + role.hashCode(); result = 31 * result + status.hashCode(); result = 31 * result + extras.hashCode(); return result }
    override fun toString(): String = "PlayerSnapshot(playerId=$playerId, role=$role, status=$status, extras=$extras)"
}
