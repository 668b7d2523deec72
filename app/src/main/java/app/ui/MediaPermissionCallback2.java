/*
 * Callback that receives the grant results and the matching permission names of a request.
 */
package app.ui;

public interface MediaPermissionCallback2 {
   void onResult(int[] grantResults, String[] permissions);
}
