/*
 * Holds creator lambdas for five services; no service is built until its lambda is invoked.
 */
package app.ui

data class PNSFoundationServiceFactory(
    val logServiceCreator: () -> EventLogger27,
    val routeServiceCreator: () -> UrlOpener,
    val storageServiceCreator: () -> PrivacyStorageProvider,
    val networkServiceCreator: () -> ServiceLocator3,
    val userBehaviorServiceCreator: () -> UserBehaviorService
)
