/*
 * Passes the request type and assembled data map straight to the receiver's assembleData.
 */
package app.ui

import X.DefaultShopBagPreRequestAction

suspend fun DefaultShopBagPreRequestAction.preRequestAssembleData(requestType : Int,assembleData : Map<String, Any > ){
    assembleData(requestType,assembleData)
}
