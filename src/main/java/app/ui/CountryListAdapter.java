/*
 * Binds a list of countries to rows that show a first-letter section header, the name and a check
 * mark. onCreateViewHolder inflates the row and stores the parent's context in a shared field.
 * onBindViewHolder reads that field to resolve a special code string, so a holder must be created
 * before any bind. A header appears only where the first letter differs from the previous entry's,
 * and an entry whose code equals that string is handled separately.
 */
package app.ui;

import Y.ACListenerS120S0200000_21;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.changeregion.sdk.model.Country;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class CountryListAdapter extends RecyclerAdapter {
    /**
     * Stored as given, so getItemCount and binding always see the list's current contents.
     */
    public final List<Country> countries;

    public CountryListHolder listener;

    public final int layoutId;

    /**
     * Set on every onCreateViewHolder call and read on every bind; it stays null until the first
     * holder is created.
     */
    public Context context;


    public CountryListAdapter(List countries) {
        this.countries = countries;
        this.layoutId = R.layout.e2p;
    }

    @Override
    public final int getItemCount() {
        return countries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        final Country country = ListProtector.get(countries, position);

        String letter = country.name.isEmpty() ? "" : country.name.substring(0, 1);
        String letterBefore = "";

        // The letter header is only shown when the first letter changes from the previous entry
        letterHeader:
        {
            // An entry whose code equals this resource string shows that same string as its
            // header, whatever its name.
            if (country.code.equals(context.getString(R.string.qxz))) {
                ViewHelper.setVisibility(viewHolder.letterView, View.VISIBLE);
                viewHolder.letterView.setText(context.getString(R.string.qxz));
            } else if (letter.isEmpty()) {
                ViewHelper.setVisibility(viewHolder.letterView, View.GONE);
            } else if (position == 1 && TextUtils.equals(ListProtector.get(countries, 0).code, context.getString(R.string.qxz))) {
                ViewHelper.setVisibility(viewHolder.letterView, View.VISIBLE);
                viewHolder.letterView.setText(letter);
            } else {
                // Otherwise the header shows only when the letter differs from the previous
                // entry's: for Albania, Algeria, Belgium at positions 0, 1, 2 the headers read A,
                // hidden, B. Position 0 has no predecessor, so it always shows its letter.
                if (countries.size() >= position && position > 0) {
                    letterBefore = ListProtector.get(countries, position - 1).name.isEmpty() ? "" : ListProtector.get(countries, position - 1).name.substring(0, 1);
                } else if (position == 0) {
                    ViewHelper.setVisibility(viewHolder.letterView, View.VISIBLE);
                    viewHolder.letterView.setText(letter);
                    break letterHeader;
                }
                // The comparison is case-sensitive, so "a" and "A" produce separate headers.
                if (TextUtils.equals(letterBefore, letter)) {
                    ViewHelper.setVisibility(viewHolder.letterView, View.GONE);
                } else {
                    ViewHelper.setVisibility(viewHolder.letterView, View.VISIBLE);
                    viewHolder.letterView.setText(letter);
                }
            }
        }

        if (!TextUtils.isEmpty(country.name)) {
            viewHolder.nameView.setText(country.name);
        }

        Gson gson = RegionGlobals.GSON;
        // The mark shows when the code matches the default country code, ignoring case. Otherwise
        // it is set INVISIBLE rather than GONE, so every row keeps the same layout.
        if (country.code.equalsIgnoreCase(DefaultCountryProvider.getDefaultCountryCode())) {
            ViewHelper.setVisibilityOf(View.VISIBLE, viewHolder.checkIcon);
        } else {
            ViewHelper.setVisibilityOf(View.INVISIBLE, viewHolder.checkIcon);
        }
        // The special entry always shows the check mark, overriding the result above.
        if (country.code.equals(context.getString(R.string.qxz))) {
            ViewHelper.setVisibilityOf(View.VISIBLE, viewHolder.checkIcon);
        }

        // The handler is built from the bound country and this adapter and replaces any earlier
        // handler on each bind.
        ViewHelper.setClickListener(new ACListenerS120S0200000_21(country, this, 11), viewHolder.itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(layoutId, ViewHelper.getLayoutInflater(parent.getContext()), null);
        context = parent.getContext();
        CountryViewHolder holder = new CountryViewHolder(view);
        try {
            if (holder.itemView != null) {
                holder.itemView.setTag(R.id.ec2, ViewTagHelper.getTag(parent));
            }
        } catch (Throwable throwable) {
        }
        // Records the creating parent's hash code on the row under its own tag id.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());
        try {
            // RecyclerView rejects a new holder whose view is already attached. Unless the remote
            // setting turns this off, the row is reported and detached first. The setting defaults
            // to true, also when reading it fails.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (catchCrash) {
                    CrashHookLogger.report("onCreateViewHolder getParent() != null crash hook, holder " + CountryViewHolder.class.getName() + " parent " + parent.getClass().getName() + " viewType " + viewType);
                    ViewGroup parentGroup = (ViewGroup) holder.itemView.getParent();
                    if (parentGroup != null) {
                        ViewHelper.removeFromParent(holder.itemView, parentGroup);
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure in this check is reported and logged, and the holder is still returned.
            ExceptionReporter.report(exception);
            ErrorLogger.log(exception);
        }
        CrashContext.currentClassName = CountryViewHolder.class.getName();
        return holder;
    }
}
