/*
 * Connects a contact repository to LiveData for a contact list. reset registers this object as the
 * repository's list and search listener. refresh either reuses already loaded data or requests the
 * first page; either way results reach onResult, which may regroup them and then publishes them to
 * all along with a LOADED state. Load errors set ERROR or post an empty list, and search results
 * go to filteredContacts. onCleared clears the list listener and releases the repository.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads contacts from a data source, also format the loaded the contacts.
 */
public final class ContactListViewModel implements ShareMoreViewModelBase, ListListener<IMContact>, ResultCallback24 {
   public static final int DEFAULT_PAGE = 0;
   public final ContactRepository2 repository;
   /**
    * When true, onResult regroups contacts into header, special and sorted groups; when false, it
    * publishes them in the order received.
    */
   public final boolean filterEnabled;
   /**
    * Keeps the header group even when no type 16 or 17 contact exists, unless hideFooter is set.
    */
   public final boolean alwaysShowFooter;
   /**
    * When true, the header group is dropped whatever the other flags say.
    */
   public final boolean hideFooter;
   /**
    * Written by setSelectedId with the raw value given; load failures do not write here.
    */
   public final MutableLiveData<String> errorLiveData;
   public final MutableLiveData<List<IMContact>> filteredContacts;
   public final MutableLiveData<List<IMContact>> all;
   /**
    * Starts at INIT, becomes LOADING on refresh, then LOADED or ERROR depending on the outcome.
    */
   public final MutableLiveData<LoadState50> loadState;

   @Override
   public final void reset() {
      ContactRepository2 repo = this.repository;
      repo.listener = this;
      repo.searchListener = this;
   }

   @Override
   public final MutableLiveData getAllContacts() {
      return this.all;
   }

   @Override
   public final MutableLiveData getFilteredContacts() {
      return this.filteredContacts;
   }

   @Override
   public final MutableLiveData getErrorLiveData() {
      return this.errorLiveData;
   }

   @Override
   public final MutableLiveData getState() {
      return this.loadState;
   }

   @Override
   public final void onCleared() {
      ContactRepositoryBase repo = this.repository;
      repo.listener = null;
      // Only the list listener is cleared before release; searchListener keeps its reference.
      repo.release();
   }

   @Override
   public final void refresh() {
      // LOADING is set first, so observers see it even when cached data moves the state to LOADED
      // on the very next step.
      this.loadState.setValue(LoadState50.LOADING);
      List<IMContact> result = this.repository.data();
      // Non-empty cached data is delivered synchronously through onResult with the repository's
      // current hasMore flag; an empty cache starts a first-page fetch instead.
      if (!result.isEmpty()) {
         onResult(result, this.repository.hasMoreData());
         return;
      }
      this.repository.fetchFirstPage();
   }

   @Override
   public final void setSelectedId(String value) {
      // The value is published every time, including when it is the empty string.
      this.errorLiveData.setValue(value);
      // An empty value clears the filtered list to EmptyItems and skips the repository.
      if (value.length() == 0) {
         this.filteredContacts.setValue(EmptyItems.INSTANCE);
         return;
      }
      this.repository.notifyItemRemoved(value);
   }

   @Override
   public final void onError3(Throwable error) {
      // The built message is discarded; only the state change below has an effect.
      CoroutineStringBuilder.buildString(CoroutineStringBuilder.obtain().append("onLoadError: ").append(error.getMessage()));
      this.loadState.setValue(LoadState50.ERROR);
   }

   @Override
   public final void onError(Throwable error) {
      // postValue may be called from a background thread, and the value reaches observers later on
      // the main thread. loadState is left unchanged on this path.
      this.all.postValue(new ArrayList<>());
   }

   @Override
   public final void onSearchResult(String keyword, List result) {
      this.filteredContacts.setValue(result);
   }

   @Override
   public final void onResult(List<IMContact> result, boolean hasMore) {
      List contacts;
      if (this.filterEnabled) {
         ArrayList specialContacts = new ArrayList<>();
         ArrayList otherContacts = new ArrayList<>();
         ArrayList headerContacts = new ArrayList<>();
         Iterable headers = headerContacts;
         int size = result.size();
         for (int i = 0; i < size; i++) {
            // Types 0 and 3 go to headers, 16 and 17 to specials, and every other type to others.
            if (ListProtector.get(result, i).getType() != 0 && ListProtector.get(result, i).getType() != 3) {
               if (ListProtector.get(result, i).getType() != 16 && ListProtector.get(result, i).getType() != 17) {
                  otherContacts.add(ListProtector.get(result, i));
               } else {
                  specialContacts.add(ListProtector.get(result, i));
               }
            } else {
               headerContacts.add(ListProtector.get(result, i));
            }
         }
         List sortedOthers = ListUtils.sorted(otherContacts);
         // When every non-header contact is special, the first special contact is retyped to 16 in
         // place. This changes the IMContact object held in result.
         if (specialContacts.size() >= 1 && otherContacts.size() == 0) {
            ((IMContact) ListProtector.get(specialContacts, 0)).setType(16);
         }
         // Header contacts (types 0 and 3) first, then types 16 and 17, then the rest sorted
         contacts = ListUtils.plus(!this.hideFooter && (!specialContacts.isEmpty() || this.alwaysShowFooter) ? headers : EmptyItems.INSTANCE,
                 ListUtils.plus(specialContacts, sortedOthers));
      } else {
         contacts = result;
      }
      // Built and discarded, as in onError3.
      CoroutineStringBuilder.buildString(CoroutineStringBuilder.obtain().append("onLoadSuccess: ").append(contacts.size()).append(", ").append(hasMore).append(" ,")
              .append(this.filterEnabled));
      // setValue dispatches synchronously, so state observers run before all receives the new
      // list.
      this.loadState.setValue(LoadState50.LOADED);
      this.all.setValue(contacts);
      // The background task gets the original result, not the regrouped list, and is launched
      // without waiting.
      CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null, new UpdateContactsTask(result, null), 3);
   }

   public ContactListViewModel(ContactRepository2 repository, boolean filterEnabled, boolean alwaysShowFooter, boolean hideFooter) {
      this.repository = repository;
      this.filterEnabled = filterEnabled;
      this.alwaysShowFooter = alwaysShowFooter;
      this.hideFooter = hideFooter;
      this.errorLiveData = new MutableLiveData<>();
      this.filteredContacts = new MutableLiveData<>();
      new MutableLiveData<>();
      this.all = new MutableLiveData<>();
      // Only loadState starts with a value; the other LiveData fields hold null until first set.
      this.loadState = new MutableLiveData<>(LoadState50.INIT);
   }

   @Override
   public final void onSearchLoaded(List<IMContact> result, String keyword, Integer cursor, Double latitude, Double longitude) {
      // Only the list and the keyword are forwarded; cursor and coordinates are dropped.
      onSearchResult(keyword, result);
   }

   @Override
   public final void onAppendResult(List<IMContact> result, boolean hasMore) {
   }

   @Override
   public final void onAppendError(Throwable throwable) {
   }
}
