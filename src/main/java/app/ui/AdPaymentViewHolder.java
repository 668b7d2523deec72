/*
 * Holds the views of one card row for either adapter layout and types text into the adapter's
 * WebView. The constructor looks up the views of both layouts, and a lookup for a view absent from
 * the inflated layout returns null, which is why the adapter checks each field before use. A click
 * on the whole row goes to a CardClickListener built with the adapter and this holder.
 */
package app.ui;

import Y.CardClickListener;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AdPaymentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Gives access to the owning adapter's WebView and layout flags.
     */
    public final AdPaymentListAdapter adapter;
    public final SmartImageView cardIcon;
    public final _0En2 deleteButton;
    public final TuxTextView monthText;
    public final TuxTextView numberText;
    public final TuxTextView primaryText;
    public final TuxTextView secondaryText;
    public final SmartImageView smartIcon;
    public final TuxTextView yearText;

    public AdPaymentViewHolder(AdPaymentListAdapter adPaymentListAdapter, View view) {
        super(view);
        this.adapter = adPaymentListAdapter;
        this.cardIcon = (SmartImageView) view.findViewById(R.id.ji4);
        this.primaryText = (TuxTextView) view.findViewById(R.id.phv);
        this.secondaryText = (TuxTextView) view.findViewById(R.id.phw);
        ViewUtils5.setOnClick(new CardClickListener(adPaymentListAdapter, this, 39), view);
        this.smartIcon = (SmartImageView) view.findViewById(R.id.jim);
        this.numberText = (TuxTextView) view.findViewById(R.id.d3e);
        this.monthText = (TuxTextView) view.findViewById(R.id.nzk);
        this.yearText = (TuxTextView) view.findViewById(R.id.yearInDialog);
        this.deleteButton = (_0En2) view.findViewById(R.id.b7a);
    }

    // Maps a card type to the icon file name appended to the configured icon link.
    public static String brandToIconName(String str) {
        // Null or empty types map to "default". Listed aliases are shortened, so "AECARD" and
        // "AMEX" give "AE" and "VISACARD" gives "VISA", while unlisted values such as "VISA" are
        // returned unchanged.
        if (str != null && str.length() != 0) {
            if (str != null) {
                switch (str) {
                    case "AMEX":
                    case "AECARD":
                        return "AE";
                    case "DISCOVERCARD":
                        return "DISCOVER";
                    case "JBCCARD":
                        return "JBC";
                    case "MASTERCARD":
                        return "MASTER";
                    case "VISACARD":
                        return "VISA";
                    default:
                        return str;
                }
            }
            return "default";
        }
        return "default";
    }

    // Clears the focused web field with DEL key presses, then types the text key by key.
    public final void typeText(String str) {
        int i;
        // Loads the virtual keyboard character map, which turns characters into key events.
        KeyCharacterMap load = KeyCharacterMap.load(-1);
        // A single key-down DEL event, reused for every deletion.
        KeyEvent keyEvent = new KeyEvent(0, 67);
        // The deletion count comes from ConfigHolder11.backspaceCount; a zero or negative count
        // deletes nothing.
        for (int intValue = ((Number) ConfigHolder11.backspaceCount.getValue()).intValue(); intValue > 0; intValue = i) {
            WebView webView = this.adapter.webView;
            if (webView != null) {
                webView.dispatchKeyEvent(keyEvent);
            }
            i = intValue - 1;
        }
        AdPaymentListAdapter adPaymentListAdapter = this.adapter;
        // getEvents returns null when the text cannot be produced with this map; in that case the
        // field has been cleared but nothing is typed.
        KeyEvent[] keyEvents = load.getEvents(str.toCharArray());
        if (keyEvents == null) {
            return;
        }
        // Events are dispatched in array order, which keeps each character's down and up presses
        // in sequence.
        for (KeyEvent keyEvent2 : keyEvents) {
            WebView webView2 = adPaymentListAdapter.webView;
            if (webView2 != null) {
                webView2.dispatchKeyEvent(keyEvent2);
            }
        }
    }
}
