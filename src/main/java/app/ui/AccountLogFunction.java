/*
 * Provides shared four-argument callbacks whose kind picks one body. Kind 0 turns an account
 * change code and a user into an event for every registered listener, kind 1 routes a log line to
 * the tool logger by its level name, and kind 2 returns false. Instances are cached per kind in a
 * static array and fetched through getInstance, and invoke dispatches to the static body for the
 * instance's kind.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;

public class AccountLogFunction extends SuspendLambda implements FourArgCallback {
   // One shared instance per kind, created lazily.
   public static final AtomicReferenceArray instances;
   // Selects which of the merged function bodies runs.
   public final int kind;

   static {
      // Sized 3 to match kinds 0 to 2; any other kind passed to getInstance throws
      // IndexOutOfBoundsException from the array.
      instances = new AtomicReferenceArray(3);
   }

   public AccountLogFunction(int kind) {
      super(4);
      this.kind = kind;
   }

   public static AccountLogFunction getInstance(int kind) {
      AccountLogFunction function = (AccountLogFunction)instances.get(kind);
      if (function == null) {
         // compareAndSet stores only while the slot is still null, so when two threads race the
         // loser's new object is dropped and the re-read returns the winner, leaving one instance
         // per kind.
         instances.compareAndSet(kind, null, new AccountLogFunction(kind));
         return (AccountLogFunction)instances.get(kind);
      } else {
         return function;
      }
   }

   public static final Object invoke0(AccountLogFunction function, Object first, Object second, Object third, Object fourth) {
      int type = ((Number)first).intValue();
      boolean flag = (Boolean)second;
      int count = ((Number)third).intValue();
      User user = (User)fourth;
      StringBuilder builder = StringBuilderOpt.get();
      builder = builder.append(type).append(", ").append(flag).append(", ").append(count).append(", ");
      String uid;
      if (user != null) {
         uid = user.getUid();
      } else {
         uid = null;
      }

      StringBuilderOpt.release(builder.append(uid));
      AccountAction action;
      // Codes 1 to 4 map to login, switch, logout and login end; any other code returns Unit
      // without notifying listeners.
      if (type != 1) {
         if (type != 2) {
            if (type != 3) {
               if (type != 4) {
                  return Unit.INSTANCE;
               }

               action = AccountAction.ACCOUNT_LOGIN_END;
            } else {
               action = AccountAction.ACCOUNT_LOGOUT;
            }
         } else {
            action = AccountAction.ACCOUNT_SWITCH;
         }
      } else {
         action = AccountAction.ACCOUNT_LOGIN;
      }

      if (action != null) {
         AccountEvent event;
         // The event carries only the uid, with an empty string when the user or its uid is null;
         // for example code 3 with a null user sends an event whose uid is "".
         if (user == null || (uid = user.getUid()) == null) {
            uid = "";
         }

         event = new AccountEvent(uid);
         // Every listener receives the same event object, in the list's iteration order.
         Iterator iterator = AccountListeners.listeners.iterator();

         while(iterator.hasNext()) {
            ((AccountListener)iterator.next()).onEvent(event);
         }
      }

      return Unit.INSTANCE;
   }

   public static final Object invoke1(AccountLogFunction function, Object first, Object second, Object third, Object fourth) {
      String level = (String)first;
      String category = (String)second;
      String message = (String)third;
      Throwable error = (Throwable)fourth;
      // Matches the level by hash code and then by equals, so a different string with a colliding
      // hash logs nothing; unknown or lower-case levels also log nothing, and a null level throws
      // NullPointerException.
      switch(level.hashCode()) {
         case 2251950:
            if (level.equals("INFO")) {
               ToolsLog.info(LogTagHolder.tag, category, message);
            }
            break;
         case 2656902:
            if (level.equals("WARN")) {
               ToolsLog.warn(LogTagHolder.tag, category, message);
            }
            break;
         case 64921139:
            if (level.equals("DEBUG")) {
               ToolsLog.debug(LogTagHolder.tag, category, message);
            }
            break;
         case 66247144:
            if (level.equals("ERROR")) {
               // Only the ERROR branch passes the throwable on; the other levels log category and
               // message alone.
               ErrorLogHelper.logResult(LogTagHolder.tag, category, message, error);
            }
      }

      return Unit.INSTANCE;
   }

   /**
    * Casts each argument, so a wrong type throws ClassCastException, and then returns false
    * whatever the values are.
    */
   public static final Object invoke2(AccountLogFunction function, Object first, Object second, Object third, Object fourth) {
      ((Number)first).intValue();
      ((Number)second).intValue();
      ((Number)third).intValue();
      ((Boolean)fourth).booleanValue();
      return false;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      // Kinds outside 0 to 2 return null instead of Unit.
      switch(this.kind) {
         case 0:
            return invoke0(this, first, second, third, fourth);
         case 1:
            return invoke1(this, first, second, third, fourth);
         case 2:
            return invoke2(this, first, second, third, fourth);
         default:
            return null;
      }
   }
}
