/*
 * Parses a command message, picks an updater by the command's numeric type, runs it, and returns
 * its result tagged with that type. Parsing goes through ConstantsHolder19.parseCommand, whose
 * outcome holds either the command or a failure; a failure or a null command becomes a
 * PARSE_FAILURE error. Only the first three updaters also receive the event string given to the
 * constructor.
 */
package app.ui;

import com.bytedance.im.core.internal.link.handler.statusupdater.CommandMessage;
import com.bytedance.im.core.proto.MessageBody;

public final class CommandDispatcher2
        implements CommandProcessor {

    public final DelegatingImContext context;
    public final String event;

    public CommandDispatcher2(DelegatingImContext DelegatingImContext, String event) {
        this.context = DelegatingImContext;
        this.event = event;
    }

    @Override
    public RefundErrorInfo process(MessageBody message) {
        // The cast to CommandMessage happens only when no failure is found; a failure jumps to the
        // final PARSE_FAILURE return, which carries the failure's message.
        Object obj = ConstantsHolder19.parseCommand(context, message);
        Throwable exceptionOrNull = result2.exceptionOrNull_impl(obj);
        if (exceptionOrNull == null) {
            CommandMessage commandMessage = (CommandMessage) obj;
            if (commandMessage == null) {
                return new ErrorState20(ErrorCode20.PARSE_FAILURE, "Invalid command message", null, 12);
            }
            CommandUpdater updater = null;
            // Type 5 and any value outside 1 to 4 and 6 to 8 leave updater null, which ends as
            // NOT_REGISTERED; for example, type 5 gives the message "No updater for command type:
            // 5".
            switch (commandMessage.type) {
                case 1:
                    updater = new MessageStatusUpdater(context, this.event);
                    break;
                case 2:
                    updater = new DeleteMessageUpdater(context, this.event);
                    break;
                case 3:
                    updater = new MessageRecallUpdater(context, this.event);
                    break;
                case 4:
                    updater = new ConvInfoUpdater(context);
                    break;
                case 6:
                    updater = new ConvCoreInfoUpdater(context);
                    break;
                case 7:
                    updater = new GroupMemberUpdater(context);
                    break;
                case 8:
                    updater = new MarkConvNoMoreUpdater(context);
                    break;
                default:
                    break;
            }
            RefundErrorInfo dispatchResult = null;
            if (updater != null) {
                dispatchResult = updater.handleCommand(message, commandMessage);
            }
            // No updater for this type, or the updater gave no result
            if (dispatchResult == null) {
                dispatchResult = new ErrorState20(
                        ErrorCode20.NOT_REGISTERED,
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No updater for command type: ").append(commandMessage.type)), null, 12);
            }

            // Every result is rebuilt to carry the command type: errors through withType, and
            // Success12 and Pending2 as new instances holding only the type rather than the
            // updater's own instance; any other result kind throws NoWhenBranchException.
            if (dispatchResult instanceof ErrorState20) {
                return ErrorState20.withType((ErrorState20) dispatchResult, commandMessage.type);
            } else if (dispatchResult instanceof Success12) {
                Integer num = commandMessage.type;
                return new Success12(num);
            } else if (dispatchResult instanceof Pending2) {
                Integer num2 = commandMessage.type;
                return new Pending2(num2);
            } else {
                throw new NoWhenBranchException();
            }
        }
        return new ErrorState20(ErrorCode20.PARSE_FAILURE, exceptionOrNull.getMessage(), null, 12);
    }
}
