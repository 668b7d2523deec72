/*
 * Loads one entity type's messages between two users within a time window and decides explosion
 * eligibility. Eligibility requires at least one message sent by each side.
 */
package app.ui

suspend fun queryAndCollectNames(
    dao: AwemeMessageKvDao,
    senderUid: String,
    receiverUid: String,
    entityType: Long,
    timeWindowMs: Long
): ExplosionEligibilityUseCase.ExplosionEligibilityResult {
    val messages = dao.queryMessages(
        entityType,
        timeWindowMs,
        senderUid,
        receiverUid
    )

    val hasFromMyself = messages.any { it.fromMyself }
    val hasFromOther = messages.any { !it.fromMyself }

    val canTriggerExplosion = hasFromMyself && hasFromOther

    // Empty or one-sided history gives empty messages and names. For example, three messages that
    // are all fromMyself return two empty lists.
    return if (canTriggerExplosion) {
        val names = messages.map { it.name }
        ExplosionEligibilityUseCase.ExplosionEligibilityResult(
            messages,
            names
        )
    } else {
        ExplosionEligibilityUseCase.ExplosionEligibilityResult(
            emptyList(),
            emptyList()
        )
    }
}
