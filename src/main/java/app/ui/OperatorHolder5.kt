/*
 * Supplies a FollowOperatorService, created on first access, as the operator; release does
 * nothing.
 */
package app.ui

class OperatorHolder5 :OperatorHolder4{
    override val operator: Operator2 by lazy { FollowOperatorService() }
    override fun release() {

    }

}
