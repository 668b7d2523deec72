/*
 * Pairs the action that moves a flow forward with an optional skip action, which is null when
 * there is no skip.
 */
package app.ui

data class FlowNavigation(val nextAction: FlowAction, val skipAction: FlowAction?)
