/*
 * Holds a lazily created UserApi client, which is used for batch follow requests.
 */
package app.ui

class FollowOperatorService : ApiOperator {
    val operatorLazy = LazyOf {
        ApiFactory.create(UserApi::class.java)
    }
}
