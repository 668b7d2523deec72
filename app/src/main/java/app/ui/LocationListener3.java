/*
 * Callback contract that receives either a location result or an error code with its message.
 */
package app.ui;

public interface LocationListener3 {
   void onLocation(LocationInfo3 info);

   void onError(int errorCode, String errMsg);
}
