/*
 * Runnable that moves a LynxEditText caret to just after a mention, bracketed by TraceLogger begin
 * and end calls. Throwables that ExceptionFilter marks ignorable are swallowed, and any other
 * throwable is rethrown.
 */
package app.ui;

public final class MentionSelectionRunnable implements Runnable {

    public final LynxEditText textArea;

    public final int mentionStart;

    public final int mentionLength;

    public MentionSelectionRunnable(LynxEditText textArea,int mentionStart,int mentionLength) {
        this.textArea = textArea;
        this.mentionStart = mentionStart;
        this.mentionLength = mentionLength;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LynxCreatorTextAreaView@8752.addUserMention$postMentionSuccessCallback$1$1$1");
        try{
            // The caret goes to the mention's end offset; for example, start 5 and length 4 put it
            // at 9.
            this.textArea.setSelection(this.mentionStart + this.mentionLength);
        }
        catch (Throwable throwable){
            // Only throwables the filter does not accept are rethrown to the caller.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LynxCreatorTextAreaView@8752.addUserMention$postMentionSuccessCallback$1$1$1");
    }
}
