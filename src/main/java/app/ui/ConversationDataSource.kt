/*
 * Holds two lazy values, each created only on first access.
 */
package app.ui

class ConversationDataSource(filterConfig: FilterConfig) :
    BaseChecker<Conversation>(filterConfig) {
    val firstValue = lazy { createFirstValue() }
    val secondValue = lazy { createSecondValue() }
}
