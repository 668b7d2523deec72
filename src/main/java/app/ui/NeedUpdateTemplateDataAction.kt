/*
 * Calls assembleBag with request code 2, the receiver itself, and null.
 */
package app.ui

import X.USShopBagPreRequestAction

suspend fun USShopBagPreRequestAction.needUpdateTemplateData() {
    assembleBag(2, this, null)
}
