/*
 * Listens for activity results for a playground scene. Results with code 10010 are reported as
 * handled, and any other code returns false so that other listeners can take it.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.ugc.aweme.aigc.aiplayground.navigate.AIPlaygroundBaseScene;

/**
 * 结果码为 10010 时把返回的 extras 交给场景处理
 * */
public final class AIPlaygroundActivityResultHandler implements ActivityResultListener {
     public final AIPlaygroundBaseScene scene;

     public AIPlaygroundActivityResultHandler(AIPlaygroundBaseScene aIPlaygroundBaseScene2) {
         this.scene = aIPlaygroundBaseScene2;
     }

     @Override
     public final boolean onActivityResult(int i, int i2, Intent intent) {
         // Only the result code, the second argument, is compared; the request code is not looked
         // at.
         if (i2 == 10010) {
             if (intent != null) {
                 Bundle extras;
                 // A null bundle, or an exception thrown by getExtras, ends handling here while
                 // still reporting the result as consumed.
                 try {
                     extras = intent.getExtras();
                     if (extras == null) {
                         return true;
                     }
                 }catch (Exception unused){
                     return true;
                 }
                 // When the scene has no back handler, the extras are dropped and true is still
                 // returned.
                 AIPlaygroundResultReceiver resultReceiver = this.scene.backHandler;
                 if (resultReceiver != null) {
                     resultReceiver.handleResult(extras);
                 }
             }
             // A matching code with a null intent is also reported as handled.
             return true;
         }
         return false;
     }
}
