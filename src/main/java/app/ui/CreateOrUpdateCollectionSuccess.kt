/*
 * Result of creating or updating a collection: operation type and a nullable collection id.
 */
package app.ui

data class CreateOrUpdateCollectionSuccess(
    val type: CollectionOperationType,
    val collectionId: String?,
) : CollectionResult
