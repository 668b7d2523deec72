/*
 * Carries an optional linked RSS URL plus an optional status code and message.
 */
package app.ui

data class RssLink(val linkedRssUrl: String?, val statusCode: Int?, val statusMsg: String?)
