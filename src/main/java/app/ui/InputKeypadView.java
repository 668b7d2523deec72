/*
 * A LinearLayout that inflates a keypad layout of eleven buttons, the fields button0 to button9
 * plus buttonBack, and types into whatever InputConnection has been set. It keeps a local copy of
 * the target text in editText and a cursor position in cursorIndex. syncEditText rebuilds both
 * from the connection, and inputChar commits one character and updates the copy to match.
 * inputCharSynced runs those two steps in that order under the view's lock. Each button getter
 * finds its view by id the first time it is called and caches it in a field that the matching
 * setter can replace.
 */
package app.ui;

import app.listener.ButtonClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class InputKeypadView extends LinearLayout {
    public TuxButton button0;
    public TuxButton button1;
    public TuxButton button2;
    public TuxButton button3;
    public TuxButton button4;
    public TuxButton button5;
    public TuxButton button6;
    public TuxButton button7;
    public TuxButton button8;
    public TuxButton button9;
    public TuxButton buttonBack;
    /**
     * Null until setInputConnection is called; while it is null, inputChar and syncEditText return
     * without doing anything.
     */
    public InputConnection inputConnection;
    /**
     * Index in editText where the next character is inserted; inputChar stops accepting characters
     * once it reaches 20.
     */
    public int cursorIndex;
    /**
     * Local mirror of the target text. syncEditText rebuilds it and inputChar edits it; after
     * commitText, it is not read back from the connection.
     */
    public String editText = "";

    public InputKeypadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The getters below search this view with findViewById, so they depend on this inflation
        // having added the layout's views under this view.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.gn3, this, true);
        // Each getter call here does the first lookup and caches the button. The second listener
        // argument differs per button: 4 through 12 for button0 to button8, then 2 for button9 and
        // 3 for buttonBack. So it is not the digit itself.
        ViewUtils5.setOnClickListener(getButton0FromXml(), new ButtonClickListener(this, 4));
        ViewUtils5.setOnClickListener(getButton1FromXml(), new ButtonClickListener(this, 5));
        ViewUtils5.setOnClickListener(getButton2FromXml(), new ButtonClickListener(this, 6));
        ViewUtils5.setOnClickListener(getButton3FromXml(), new ButtonClickListener(this, 7));
        ViewUtils5.setOnClickListener(getButton4FromXml(), new ButtonClickListener(this, 8));
        ViewUtils5.setOnClickListener(getButton5FromXml(), new ButtonClickListener(this, 9));
        ViewUtils5.setOnClickListener(getButton6FromXml(), new ButtonClickListener(this, 10));
        ViewUtils5.setOnClickListener(getButton7FromXml(), new ButtonClickListener(this, 11));
        ViewUtils5.setOnClickListener(getButton8FromXml(), new ButtonClickListener(this, 12));
        ViewUtils5.setOnClickListener(getButton9FromXml(), new ButtonClickListener(this, 2));
        ViewUtils5.setOnClickListener(getButtonBackFromXml(), new ButtonClickListener(this, 3));
    }

    // Commits c and mirrors it into editText at the cursor; ignored once the cursor reaches 20.
    public final void inputChar(char c) {
        InputConnection inputConnection = this.inputConnection;
        if (inputConnection == null) {
            return;
        }
        int cursorIndex = this.cursorIndex;
        // The limit tests the cursor position, not the text length, so text after the cursor does
        // not count toward 20.
        if (cursorIndex >= 20) {
            return;
        }
        // A newCursorPosition of 1 puts the field's cursor just after the committed character,
        // which is why cursorIndex advances by one below.
        inputConnection.commitText(String.valueOf(c), 1);
        String editText = this.editText;
        int i = this.cursorIndex;
        // Post-increment: i keeps the old position for the append test, while the field already
        // points past the new character.
        this.cursorIndex = i + 1;
        // Cursor at or past the end means append. Example: editText 12 with cursor 2 and c 3 gives
        // 123 with cursor 3.
        if (i >= editText.length()) {
            StringBuilder sb = StringBuilderPool.newBuilder();
            sb.append(this.editText);
            sb.append(c);
            this.editText = StringBuilderPool.build(sb);
        } else {
            // Middle insert, where i2 - 1 is the old cursor. Example: editText 1234, cursor 1, c 9
            // gives cursorIndex 2, then 1 + 9 + 234 = 19234.
            StringBuilder sb2 = StringBuilderPool.newBuilder();
            String editText2 = this.editText;
            int i2 = this.cursorIndex;
            sb2.append(editText2.substring(0, i2 - 1));
            sb2.append(c);
            sb2.append(editText2.substring(i2 - 1));
            this.editText = StringBuilderPool.build(sb2);
        }
    }

    /**
     * Syncing first makes the insert work from the field's current text and cursor rather than a
     * stale copy. The lock covers only calls made through this method; a direct call to inputChar
     * is not guarded.
     */
    public final synchronized void inputCharSynced(char c) {
        syncEditText();
        inputChar(c);
    }

    public final void syncEditText() {
        InputConnection inputConnection = this.inputConnection;
        if (inputConnection == null) {
            return;
        }
        // At most 100 characters are read on each side of the cursor with flags 0, so editText
        // holds at most 200 characters of a longer field.
        String textBeforeCursor = String.valueOf(inputConnection.getTextBeforeCursor(100, 0));
        String textAfterCursor = String.valueOf(inputConnection.getTextAfterCursor(100, 0));
        // The cursor becomes the length of the text before it. Example: a field reading 12|34
        // gives cursorIndex 2 and editText 1234.
        this.cursorIndex = textBeforeCursor.length();
        StringBuilder sb3 = StringBuilderPool.newBuilder();
        sb3.append(textBeforeCursor);
        sb3.append(textAfterCursor);
        this.editText = StringBuilderPool.build(sb3);
    }

    /**
     * Cached lookup: the first call finds the button by id and stores it, and later calls return
     * the field. findViewById returns null if the id is not under this view, and that null is then
     * cached as well.
     */
    public final TuxButton getButton0FromXml() {
        TuxButton tuxButton = this.button0;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cun);
            this.button0 = tuxButton;
        }
        return tuxButton;
    }

    public final TuxButton getButton1FromXml() {
        TuxButton tuxButton = this.button1;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cuo);
            this.button1 = tuxButton;
        }
        return tuxButton;
    }

    public final TuxButton getButton2FromXml() {
        TuxButton tuxButton = this.button2;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cup);
            this.button2 = tuxButton;
        }
        return tuxButton;
    }

    public final TuxButton getButton3FromXml() {
        TuxButton tuxButton = this.button3;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cuq);
            this.button3 = tuxButton;
        }
        return tuxButton;
    }

    public final TuxButton getButton4FromXml() {
        TuxButton tuxButton = this.button4;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cur);
            this.button4 = tuxButton;
        }
        return tuxButton;
    }

    public final TuxButton getButton5FromXml() {
        TuxButton tuxButton = this.button5;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cus);
            this.button5 = tuxButton;
        }
        return tuxButton;
    }

    public final TuxButton getButton6FromXml() {
        TuxButton tuxButton = this.button6;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cut);
            this.button6 = tuxButton;
        }
        return tuxButton;
    }

    public final TuxButton getButton7FromXml() {
        TuxButton tuxButton = this.button7;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cuu);
            this.button7 = tuxButton;
        }
        return tuxButton;
    }

    public final TuxButton getButton8FromXml() {
        TuxButton tuxButton = this.button8;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cuv);
            this.button8 = tuxButton;
        }
        return tuxButton;
    }

    public final TuxButton getButton9FromXml() {
        TuxButton tuxButton = this.button9;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cuw);
            this.button9 = tuxButton;
        }
        return tuxButton;
    }

    /**
     * Same cached lookup for the back button, under its own id.
     */
    public final TuxButton getButtonBackFromXml() {
        TuxButton tuxButton = this.buttonBack;
        if (tuxButton == null) {
            tuxButton = (TuxButton) findViewById(R.id.cv8);
            this.buttonBack = tuxButton;
        }
        return tuxButton;
    }

    public final InputConnection getInputConnection() {
        return this.inputConnection;
    }

    /**
     * Replaces only the cached field; the click listener set in the constructor stays on the view
     * found at that time.
     */
    public final void setButton0FromXml(TuxButton tuxButton) {
        this.button0 = tuxButton;
    }

    public final void setButton1FromXml(TuxButton tuxButton) {
        this.button1 = tuxButton;
    }

    public final void setButton2FromXml(TuxButton tuxButton) {
        this.button2 = tuxButton;
    }

    public final void setButton3FromXml(TuxButton tuxButton) {
        this.button3 = tuxButton;
    }

    public final void setButton4FromXml(TuxButton tuxButton) {
        this.button4 = tuxButton;
    }

    public final void setButton5FromXml(TuxButton tuxButton) {
        this.button5 = tuxButton;
    }

    public final void setButton6FromXml(TuxButton tuxButton) {
        this.button6 = tuxButton;
    }

    public final void setButton7FromXml(TuxButton tuxButton) {
        this.button7 = tuxButton;
    }

    public final void setButton8FromXml(TuxButton tuxButton) {
        this.button8 = tuxButton;
    }

    public final void setButton9FromXml(TuxButton tuxButton) {
        this.button9 = tuxButton;
    }

    public final void setButtonBackFromXml(TuxButton tuxButton) {
        this.buttonBack = tuxButton;
    }

    /**
     * Setting null disables input and syncing. Replacing the connection does not reset editText or
     * cursorIndex, so a sync is needed before inputChar is used directly.
     */
    public final void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }
}
