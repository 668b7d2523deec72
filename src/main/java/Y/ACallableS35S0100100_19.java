/*
 * Runs one of four tasks chosen by the selector: case 0 reports a fragment's stay time, and cases
 * 1 to 3 run a one-parameter delete on a DAO. Each delete acquires the DAO's prepared statement
 * and binds the value as parameter 1. It then executes the statement inside a transaction that is
 * marked successful only after the delete returns. A finally block ends the transaction and
 * releases the statement to the holder it came from. Cases 1 and 2 return the affected-row count,
 * case 3 returns Unit.INSTANCE, and case 0 and unknown selectors return null.
 */
package Y;

import app.ui.AwemeMessageKvDao;
import app.ui.FrameTransformer;
import app.ui.SkylightLiveDao;
import app.ui.SqlStatement;
import app.ui.StayTimeEvent2;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.base.component.AnalysisStayTimeFragmentComponent;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS35S0100100_19 implements Callable {
   // Selects which task call() runs.
   public final int switching_field;
   /**
    * Cast to AnalysisStayTimeFragmentComponent, AwemeMessageKvDao or SkylightLiveDao depending on
    * the selector.
    */
   public Object target;
   public long value;

   public ACallableS35S0100100_19(Object target, long value, int switchingField) {
      this.switching_field = switchingField;
      this.target = target;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch (this.switching_field) {
         case 0:
            TraceLogger.begin("AnalysisStayTimeFragmentComponent@68cd.stopCalTime$1");
            StayTimeEvent2 stayTimeEvent = new StayTimeEvent2();
            // The value is stored as its decimal string, so 3500 becomes "3500".
            stayTimeEvent.time = String.valueOf(this.value);
            stayTimeEvent.setLabelName(((AnalysisStayTimeFragmentComponent)this.target).getAnalysis().getLabelName());
            FrameTransformer transformer = ((AnalysisStayTimeFragmentComponent)this.target).analysisHelper;
            // The helper is optional: without it the event is sent unchanged.
            if (transformer != null) {
               transformer.transform(stayTimeEvent);
            }

            stayTimeEvent.send();
            TraceLogger.end("AnalysisStayTimeFragmentComponent@68cd.stopCalTime$1");
            return null;
         case 1:
            TraceLogger.begin("AwemeMessageKvDao_Impl@117e.deleteByMsgId$1");
            SqlStatement msgIdStatement = ((AwemeMessageKvDao)this.target).deleteByMsgIdStatement.acquire();
            // Binds the value to the first statement parameter, since parameter indexes start at
            // 1.
            msgIdStatement.bindLong(1, this.value);
            ((AwemeMessageKvDao)this.target).__db.beginTransaction();
            Integer msgIdDeleted;

            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, while the
            // finally block still ends the transaction and returns the statement for reuse.
            try {
               msgIdDeleted = msgIdStatement.executeUpdateDelete();
               ((AwemeMessageKvDao)this.target).__db.setTransactionSuccessful();
            } finally {
               ((AwemeMessageKvDao)this.target).__db.endTransaction();
               ((AwemeMessageKvDao)this.target).deleteByMsgIdStatement.release(msgIdStatement);
            }

            TraceLogger.end("AwemeMessageKvDao_Impl@117e.deleteByMsgId$1");
            // Holds executeUpdateDelete's row count, for example 2 when two rows were deleted.
            return msgIdDeleted;
         case 2:
            TraceLogger.begin("AwemeMessageKvDao_Impl@117e.deleteByCreatedTimeBefore$1");
            SqlStatement createdTimeStatement = ((AwemeMessageKvDao)this.target).deleteByCreatedTimeStatement.acquire();
            createdTimeStatement.bindLong(1, this.value);
            ((AwemeMessageKvDao)this.target).__db.beginTransaction();
            Integer createdTimeDeleted;

            try {
               createdTimeDeleted = createdTimeStatement.executeUpdateDelete();
               ((AwemeMessageKvDao)this.target).__db.setTransactionSuccessful();
            } finally {
               ((AwemeMessageKvDao)this.target).__db.endTransaction();
               ((AwemeMessageKvDao)this.target).deleteByCreatedTimeStatement.release(createdTimeStatement);
            }

            TraceLogger.end("AwemeMessageKvDao_Impl@117e.deleteByCreatedTimeBefore$1");
            return createdTimeDeleted;
         case 3:
            TraceLogger.begin("SkylightLiveDao_Impl@6e67.deleteExpired$1");
            SqlStatement expiredStatement = ((SkylightLiveDao)this.target).deleteExpiredStatement.acquire();
            expiredStatement.bindLong(1, this.value);
            ((SkylightLiveDao)this.target).__db.beginTransaction();

            Unit expiredResult;
            try {
               // Unlike cases 1 and 2, the row count is discarded here.
               expiredStatement.executeUpdateDelete();
               ((SkylightLiveDao)this.target).__db.setTransactionSuccessful();
               // Assigned only after the success mark, so reaching the return implies the delete
               // completed.
               expiredResult = Unit.INSTANCE;
            } finally {
               ((SkylightLiveDao)this.target).__db.endTransaction();
               ((SkylightLiveDao)this.target).deleteExpiredStatement.release(expiredStatement);
            }

            TraceLogger.end("SkylightLiveDao_Impl@6e67.deleteExpired$1");
            return expiredResult;
         default:
            return null;
      }
   }
}
