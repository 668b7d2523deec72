/*
 * Turns the outcome of an in-app purchase of a paid collection into follow-up work. apply takes a
 * pair of purchase result and order id and branches on whether the result status is SUCCESS. On
 * success it notifies the payment service and its listeners and records the buyer. It then logs a
 * confirmation analytics event and returns a retrying chain that asks the server to confirm the
 * order and checks its status. On failure it reports and dispatches the error, logs the same
 * analytics event with the error attached, tells listeners the purchase failed and returns
 * ZoomStates.INSTANCE. Every input besides the pair comes from final fields set in the
 * constructor, so each apply call on one mapper works on the same collection, episode and payment
 * context.
 */
package app.ui;

import Y.SwitchingConsumer3;

import android.content.Context;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.PriceInfo;
import com.ss.android.ugc.aweme.model.PurchaseCategory;
import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.series.payment.api.SeriesPaymentApi;
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl;

import kotlin.Pair;

/**
 * Implements ResultMapper4, so it can be handed to any step that maps an untyped value through
 * apply(Object).
 */
public final class PurchaseConfirmMapper<T, R> implements ResultMapper4 {
   /**
    * Episode and purchase option being bought; may be null, and every read of it in apply falls
    * back to null, false or "0" when it is.
    */
   public final EpisodePurchaseParams episode;
   /**
    * Collection id shared by the payment detail event, the cache eviction, the confirm request,
    * the status check, both handlers and the error event.
    */
   public final long collectionId;
   public final String collectionTitle;
   /**
    * Passed unchanged into both analytics calls, separately from the anchor ids read out of the
    * purchase params.
    */
   public final AnchorInfo7 anchorInfo;
   /**
    * Context handed to listeners; its purchaseParams supplies most analytics values and is read
    * afresh for each one.
    */
   public final PaymentContext2 paymentContext;
   /**
    * Only its uid is used, added to the service's purchasedUserIds on success.
    */
   public final User user;
   public final SeriesCategory seriesCategory;
   /**
    * Payment service shared by both branches: it holds the listeners, purchasedUserIds, the
    * optional error reporter and its params, and dispatches events.
    */
   public final SeriesPaymentServiceImpl service;
   /**
    * Used only when the failure branch hands the result to the error reporter.
    */
   public final Context context;
   public final SourceInfo3 sourceInfo;
   /**
    * Goes into the success-branch PaymentDetailEvent; the analytics source way key is instead read
    * from the episode's own source way.
    */
   public final SourceWay sourceWay;

   /**
    * Stores every argument as given with no checks, so a bad value only shows up when apply reads
    * it.
    */
   public PurchaseConfirmMapper(
      SeriesPaymentServiceImpl service,
      SourceWay sourceWay,
      EpisodePurchaseParams episode,
      long collectionId,
      User user,
      PaymentContext2 paymentContext,
      String collectionTitle,
      SeriesCategory seriesCategory,
      AnchorInfo7 anchorInfo,
      SourceInfo3 sourceInfo,
      Context context
   ) {
      this.service = service;
      this.sourceWay = sourceWay;
      this.episode = episode;
      this.collectionId = collectionId;
      this.user = user;
      this.paymentContext = paymentContext;
      this.collectionTitle = collectionTitle;
      this.seriesCategory = seriesCategory;
      this.anchorInfo = anchorInfo;
      this.sourceInfo = sourceInfo;
      this.context = context;
   }

   /**
    * The input must be a kotlin Pair of PurchaseResult and String order id; anything else fails
    * the casts with a ClassCastException. The result is a retrying confirm chain on success and
    * ZoomStates.INSTANCE otherwise.
    */
   @Override
   public final Object apply(Object input) {
      Pair pair = (Pair)input;
      PurchaseResult result = (PurchaseResult)pair.getFirst();
      // Order id from the purchase step; it is sent to the confirm API and the status check, and
      // appears in the detail event.
      String orderId = (String)pair.getSecond();
      // Only the exact SUCCESS status takes this branch; every other status goes to the failure
      // branch below.
      if (result.status == OrderStatus5.SUCCESS) {
         // Published first, carrying the mapper's sourceWay and the order id, before the cache
         // eviction or any listener runs.
         this.service.dispatchEvent(new PaymentDetailEvent(this.collectionId, this.episode, this.sourceWay, orderId));
         // Called with the collection id held by this mapper.
         PaidVideoCache.evictByOrderId(this.collectionId);

         // Listeners hear onPurchaseSucceeded before the server confirmation below has been
         // requested, so at this point the order is paid but not yet confirmed.
         for (PurchaseDispatchListener listener : this.service.listeners) {
            listener.onPurchaseSucceeded(this.paymentContext);
         }

         // Records the uid of the user field, not the account-service id read further down for
         // analytics.
         this.service.purchasedUserIds.add(this.user.getUid());
         // From here to the tracking call the code only gathers analytics values; each one walks
         // an optional chain and yields null, or false or 0 for primitives, at the first missing
         // link.
         CollectionEventReporter reporter = CollectionEventReporter.INSTANCE;
         // paymentContext must be non-null, since it is dereferenced here without a check; only
         // its purchaseParams may be missing.
         PaidContentPurchaseParams anchorParams = this.paymentContext.purchaseParams;
         Boolean isFromAnchor;
         if (anchorParams != null) {
            isFromAnchor = anchorParams.isFromAnchor();
         } else {
            isFromAnchor = null;
         }

         PaidContentPurchaseParams bannerParams = this.paymentContext.purchaseParams;
         Boolean isFromBottomBanner;
         if (bannerParams != null) {
            isFromBottomBanner = bannerParams.isFromBottomBanner();
         } else {
            isFromBottomBanner = null;
         }

         // Key of the episode's own source way: null when either the episode or its source way is
         // absent.
         EpisodePurchaseParams episodeRef = this.episode;
         String sourceWayKey;
         if (episodeRef != null) {
            SourceWay episodeSourceWay = episodeRef.getSourceWay();
            if (episodeSourceWay != null) {
               sourceWayKey = episodeSourceWay.getKey();
            } else {
               sourceWayKey = null;
            }
         } else {
            sourceWayKey = null;
         }

         // Walks paymentContext then purchaseParams; room id stays null if either is missing.
         PaymentContext2 contextRef = this.paymentContext;
         Long roomId;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               roomId = params.getRoomId();
            } else {
               roomId = null;
            }
         } else {
            roomId = null;
         }

         contextRef = this.paymentContext;
         // Same two-step walk; the model is passed to the reporter as-is.
         CollectionDetailModel collectionDetailModel;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               collectionDetailModel = params.getCollectionDetailModel();
            } else {
               collectionDetailModel = null;
            }
         } else {
            collectionDetailModel = null;
         }

         // Read from the account service at tracking time, independently of the user field.
         String curUserId = ((AccountUserServiceImpl)ServiceLocator31.getUserService()).getCurUserId();
         contextRef = this.paymentContext;
         String anchorId;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               anchorId = params.getAnchorId();
            } else {
               anchorId = null;
            }
         } else {
            anchorId = null;
         }

         // Three-step walk through purchaseParams' anchor info; this is separate from the
         // anchorInfo field, which is passed to the reporter on its own.
         contextRef = this.paymentContext;
         String anchorVideoId;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               AnchorInfo7 paramsAnchorInfo = params.getAnchorInfo();
               if (paramsAnchorInfo != null) {
                  anchorVideoId = paramsAnchorInfo.getAnchorVideoId();
               } else {
                  anchorVideoId = null;
               }
            } else {
               anchorVideoId = null;
            }
         } else {
            anchorVideoId = null;
         }

         contextRef = this.paymentContext;
         String anchorGroupId;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               AnchorInfo7 paramsAnchorInfo = params.getAnchorInfo();
               if (paramsAnchorInfo != null) {
                  anchorGroupId = paramsAnchorInfo.getAnchorGroupId();
               } else {
                  anchorGroupId = null;
               }
            } else {
               anchorGroupId = null;
            }
         } else {
            anchorGroupId = null;
         }

         // Raw anchor count, reported next to the derived multipleAnchors flag below.
         Integer anchorNumber;
         contextRef = this.paymentContext;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               anchorNumber = params.getAnchorNumber();
            } else {
               anchorNumber = null;
            }
         } else {
            anchorNumber = null;
         }

         contextRef = this.paymentContext;
         // 1 only when more than one anchor is recorded: anchorNumber 3 gives 1, while 1, 0 or
         // null give 0.
         int multipleAnchors;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               Integer number = params.getAnchorNumber();
               if (number != null && number.intValue() > 1) {
                  multipleAnchors = 1;
               } else {
                  multipleAnchors = 0;
               }
            } else {
               multipleAnchors = 0;
            }
         } else {
            multipleAnchors = 0;
         }

         contextRef = this.paymentContext;
         // Primitive boolean, so a missing context or params reports false rather than null.
         boolean isFromAd;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               isFromAd = params.isFromAd();
            } else {
               isFromAd = false;
            }
         } else {
            isFromAd = false;
         }

         // List price text from the purchase option; null if the episode, option or price is
         // missing.
         episodeRef = this.episode;
         String priceInUsd;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null) {
               PriceInfo price = option.getPrice();
               if (price != null) {
                  priceInUsd = price.getPriceInUsd();
               } else {
                  priceInUsd = null;
               }
            } else {
               priceInUsd = null;
            }
         } else {
            priceInUsd = null;
         }

         // Video count of the chosen option; null when the episode or its option is missing.
         Integer numVideos;
         episodeRef = this.episode;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null) {
               numVideos = option.getNumVideos();
            } else {
               numVideos = null;
            }
         } else {
            numVideos = null;
         }

         // Boxed, so a missing episode reports null, not false.
         episodeRef = this.episode;
         Boolean isAutoDisplay;
         if (episodeRef != null) {
            isAutoDisplay = episodeRef.isAutoDisplay();
         } else {
            isAutoDisplay = null;
         }

         episodeRef = this.episode;
         Integer index;
         if (episodeRef != null) {
            index = episodeRef.getIndex();
         } else {
            index = null;
         }

         episodeRef = this.episode;
         String groupId;
         if (episodeRef != null) {
            groupId = episodeRef.getGroupId();
         } else {
            groupId = null;
         }

         episodeRef = this.episode;
         // Starts as null so a missing episode or option leaves the category unset.
         PurchaseCategory purchaseCategory = null;
         boolean isEntireCollection;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null) {
               purchaseCategory = option.getPurchaseCategory();
            }
         }

         // True only for the entire-collection category; a null category compares unequal and
         // gives false.
         if (purchaseCategory == PurchaseCategory.PURCHASE_CATEGORY_ENTIRE_COLLECTION) {
            isEntireCollection = true;
         } else {
            isEntireCollection = false;
         }

         // Again read straight from paymentContext without a null check on it.
         PaidContentPurchaseParams bundleParams = this.paymentContext.purchaseParams;
         String ifOfferBundleDiscount;
         if (bundleParams != null) {
            ifOfferBundleDiscount = bundleParams.getIfOfferBundleDiscount();
         } else {
            ifOfferBundleDiscount = null;
         }

         // "1" only when the purchase option carries a non-zero discount id
         episodeRef = this.episode;
         String hasDiscount;
         // Traced: discount id 42 gives "1", discount id 0 gives "0", and a missing episode,
         // option or discount id gives "0".
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null && option.getDiscountId() != null) {
               Long discountId = this.episode.getPurchaseOption().getDiscountId();
               if (discountId != null && discountId.longValue() == 0L) {
                  hasDiscount = "0";
               } else {
                  hasDiscount = "1";
               }
            } else {
               hasDiscount = "0";
            }
         } else {
            hasDiscount = "0";
         }

         episodeRef = this.episode;
         String title;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null) {
               title = option.getTitle();
            } else {
               title = null;
            }
         } else {
            title = null;
         }

         // Discounted price text, reported beside the list price so both are present when a
         // discount applies.
         episodeRef = this.episode;
         String discountedPriceInUsd;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null) {
               PriceInfo discountedPrice = option.getDiscountedPrice();
               if (discountedPrice != null) {
                  discountedPriceInUsd = discountedPrice.getPriceInUsd();
               } else {
                  discountedPriceInUsd = null;
               }
            } else {
               discountedPriceInUsd = null;
            }
         } else {
            discountedPriceInUsd = null;
         }

         // This and the next four values come from purchaseParams by the same two-step walk and
         // default to null.
         contextRef = this.paymentContext;
         Boolean isFromSDP;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               isFromSDP = params.isFromSDP();
            } else {
               isFromSDP = null;
            }
         } else {
            isFromSDP = null;
         }

         contextRef = this.paymentContext;
         Boolean limitedFree;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               limitedFree = params.isLimitedFree();
            } else {
               limitedFree = null;
            }
         } else {
            limitedFree = null;
         }

         contextRef = this.paymentContext;
         Boolean fromHotZone;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               fromHotZone = params.isFromHotZone();
            } else {
               fromHotZone = null;
            }
         } else {
            fromHotZone = null;
         }

         contextRef = this.paymentContext;
         String sourceCard;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               sourceCard = params.getSourceCard();
            } else {
               sourceCard = null;
            }
         } else {
            sourceCard = null;
         }

         contextRef = this.paymentContext;
         String seriesEnterEntrance;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               seriesEnterEntrance = params.getSeriesEnterEntrance();
            } else {
               seriesEnterEntrance = null;
            }
         } else {
            seriesEnterEntrance = null;
         }

         // Read straight from paymentContext like the anchor and banner flags above.
         PaidContentPurchaseParams iapParams = this.paymentContext.purchaseParams;
         IapEtParams iapETParams;
         if (iapParams != null) {
            iapETParams = iapParams.getIapETParams();
         } else {
            iapETParams = null;
         }

         // Same event name as the failure branch; the Boolean.TRUE after isFromAnchor and the null
         // error slot after it mark this as a success record. Values such as "mobile" and false
         // sit in fixed positions of this long list, so any change to the reporter's parameters
         // must be mirrored in both calls. The two trailing integers are passed as they stand.
         CollectionEventReporter.trackCollectionEvent$default(
            reporter,
            "collection_in_app_purchase_confirmation",
            this.collectionTitle,
            null,
            null,
            null,
            groupId,
            isFromAnchor,
            Boolean.TRUE,
            null,
            null,
            sourceWayKey,
            roomId,
            curUserId,
            null,
            null,
            null,
            index,
            "mobile",
            collectionDetailModel,
            null,
            anchorId,
            anchorVideoId,
            anchorGroupId,
            anchorNumber,
            multipleAnchors,
            null,
            isFromAd,
            priceInUsd,
            numVideos,
            isAutoDisplay,
            isEntireCollection,
            isFromBottomBanner,
            false,
            null,
            ifOfferBundleDiscount,
            hasDiscount,
            title,
            discountedPriceInUsd,
            null,
            this.seriesCategory,
            null,
            isFromSDP,
            this.anchorInfo,
            limitedFree,
            fromHotZone,
            null,
            sourceCard,
            this.sourceInfo,
            seriesEnterEntrance,
            iapETParams,
            202491676,
            68122
         );
         // Locals captured by the status check and both handlers of the confirm chain.
         SeriesPaymentServiceImpl paymentService = this.service;
         EpisodePurchaseParams episodeParams = this.episode;
         long id = this.collectionId;
         String enterFrom;
         if (episodeParams != null) {
            // Entry point of the episode, or null without one; given to both handlers.
            enterFrom = episodeParams.getEnterFrom();
         } else {
            enterFrom = null;
         }

         PaymentContext2 confirmContext = this.paymentContext;
         // Taken before the confirm listeners and request run, and shared by the success and error
         // handler.
         long startTime = System.currentTimeMillis();

         // onConfirmStarted fires once per apply call; the retries below repeat only the confirm
         // chain, not this loop.
         for (PurchaseDispatchListener listener : paymentService.listeners) {
            listener.onConfirmStarted(confirmContext);
         }

         // A missing API or a null call falls back to EmptySingle.INSTANCE, so the chain below is
         // always built on a non-null call.
         SeriesPaymentApi.CreateOrderApi api = SeriesPaymentApiHolder.createOrderApi();
         ApiCall2 call;
         if (api == null || (call = api.confirmPurchase(id, orderId)) == null) {
            call = EmptySingle.INSTANCE;
         }

         // Results go through SwitchingConsumer3 built with the payment service and 102; the
         // request is subscribed on IoScheduler2's scheduler and observed on MainScheduler's.
         ScheduledSingle scheduled = call.mapResult(new SwitchingConsumer3(paymentService, 102))
            .subscribeOnScheduler(IoScheduler2.get())
            .observeOnScheduler(MainScheduler.get());
         // Each response is flat-mapped into a status check for this order id, collection id and
         // context.
         OrderStatusCheck statusCheck = new OrderStatusCheck<>(paymentService, orderId, id, confirmContext);
         ConfirmCall confirmCall = new ConfirmFlatMapCall<>(scheduled, statusCheck);
         SettingsManager.getInstance();
         // Retry count comes from the setting paid_content_retry_times_after_purchase, with 6
         // given as the default.
         int retryTimes = SettingsManager.getIntValue("paid_content_retry_times_after_purchase", 6);
         // The status check is retried with that count; success goes to PaymentPostTask and errors
         // to PollPurchaseConfirmationConsumer, both with enterFrom, collection id and startTime.
         return confirmCall.retryWith(new ReconnectState(retryTimes))
            .withSuccessHandler(new PaymentPostTask(paymentService, enterFrom, id, startTime))
            .withErrorHandler(new PollPurchaseConfirmationConsumer<>(paymentService, enterFrom, id, startTime, confirmContext));
      } else {
         // Failure path: the error reporter is optional and skipped when the service has none.
         SeriesPaymentServiceImpl failedService = this.service;
         PurchaseErrorReporter errorReporter = failedService.errorReporter;
         if (errorReporter != null) {
            errorReporter.report(this.context, result, failedService.errorParams, null);
         }

         // A missing errorInfo gives code 0, sub-code 0 and, below, an empty message for the
         // dispatched error.
         BasePurchaseInfo errorInfo = result.errorInfo;
         int errorCode;
         int errorSubCode;
         if (errorInfo != null) {
            errorCode = errorInfo.code;
            errorSubCode = errorInfo.subCode;
         } else {
            errorCode = 0;
            errorSubCode = 0;
         }

         String errorMessage;
         // An empty string replaces both a missing errorInfo and a null message.
         if (errorInfo == null || (errorMessage = errorInfo.message) == null) {
            errorMessage = "";
         }

         // Dispatched before the analytics event and before listeners hear of the failure.
         this.service.dispatchEvent(new PaymentEventRequest(new PaymentError(errorCode, errorSubCode, errorMessage, this.episode), this.collectionId));
         CollectionEventReporter reporter = CollectionEventReporter.INSTANCE;
         PaidContentPurchaseParams anchorParams = this.paymentContext.purchaseParams;
         Boolean isFromAnchor;
         if (anchorParams != null) {
            isFromAnchor = anchorParams.isFromAnchor();
         } else {
            isFromAnchor = null;
         }

         PaidContentPurchaseParams bannerParams = this.paymentContext.purchaseParams;
         Boolean isFromBottomBanner;
         if (bannerParams != null) {
            isFromBottomBanner = bannerParams.isFromBottomBanner();
         } else {
            isFromBottomBanner = null;
         }

         // Builds a second PaymentError with the same values for the analytics event, apart from
         // the one dispatched above.
         BasePurchaseInfo trackedInfo = result.errorInfo;
         int trackedCode;
         int trackedSubCode;
         String trackedMessage = "";
         if (trackedInfo != null) {
            trackedCode = trackedInfo.code;
            trackedSubCode = trackedInfo.subCode;
            String message = trackedInfo.message;
            if (message != null) {
               trackedMessage = message;
            }
         } else {
            trackedCode = 0;
            trackedSubCode = 0;
         }

         PaymentError trackedError = new PaymentError(trackedCode, trackedSubCode, trackedMessage, this.episode);
         // The analytics values below are gathered exactly as in the success branch, with the same
         // null, false, 0 and "0" defaults.
         EpisodePurchaseParams episodeRef = this.episode;
         String sourceWayKey;
         if (episodeRef != null) {
            SourceWay episodeSourceWay = episodeRef.getSourceWay();
            if (episodeSourceWay != null) {
               sourceWayKey = episodeSourceWay.getKey();
            } else {
               sourceWayKey = null;
            }
         } else {
            sourceWayKey = null;
         }

         PaymentContext2 contextRef = this.paymentContext;
         Long roomId;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               roomId = params.getRoomId();
            } else {
               roomId = null;
            }
         } else {
            roomId = null;
         }

         contextRef = this.paymentContext;
         CollectionDetailModel collectionDetailModel;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               collectionDetailModel = params.getCollectionDetailModel();
            } else {
               collectionDetailModel = null;
            }
         } else {
            collectionDetailModel = null;
         }

         String curUserId = ((AccountUserServiceImpl)ServiceLocator31.getUserService()).getCurUserId();
         contextRef = this.paymentContext;
         String anchorId;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               anchorId = params.getAnchorId();
            } else {
               anchorId = null;
            }
         } else {
            anchorId = null;
         }

         contextRef = this.paymentContext;
         String anchorVideoId;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               AnchorInfo7 paramsAnchorInfo = params.getAnchorInfo();
               if (paramsAnchorInfo != null) {
                  anchorVideoId = paramsAnchorInfo.getAnchorVideoId();
               } else {
                  anchorVideoId = null;
               }
            } else {
               anchorVideoId = null;
            }
         } else {
            anchorVideoId = null;
         }

         contextRef = this.paymentContext;
         String anchorGroupId;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               AnchorInfo7 paramsAnchorInfo = params.getAnchorInfo();
               if (paramsAnchorInfo != null) {
                  anchorGroupId = paramsAnchorInfo.getAnchorGroupId();
               } else {
                  anchorGroupId = null;
               }
            } else {
               anchorGroupId = null;
            }
         } else {
            anchorGroupId = null;
         }

         Integer anchorNumber;
         contextRef = this.paymentContext;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               anchorNumber = params.getAnchorNumber();
            } else {
               anchorNumber = null;
            }
         } else {
            anchorNumber = null;
         }

         // As above: anchorNumber 2 gives 1, null or 1 gives 0.
         contextRef = this.paymentContext;
         int multipleAnchors;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               Integer number = params.getAnchorNumber();
               if (number != null && number.intValue() > 1) {
                  multipleAnchors = 1;
               } else {
                  multipleAnchors = 0;
               }
            } else {
               multipleAnchors = 0;
            }
         } else {
            multipleAnchors = 0;
         }

         contextRef = this.paymentContext;
         boolean isFromAd;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               isFromAd = params.isFromAd();
            } else {
               isFromAd = false;
            }
         } else {
            isFromAd = false;
         }

         episodeRef = this.episode;
         String priceInUsd;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null) {
               PriceInfo price = option.getPrice();
               if (price != null) {
                  priceInUsd = price.getPriceInUsd();
               } else {
                  priceInUsd = null;
               }
            } else {
               priceInUsd = null;
            }
         } else {
            priceInUsd = null;
         }

         Integer numVideos;
         episodeRef = this.episode;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null) {
               numVideos = option.getNumVideos();
            } else {
               numVideos = null;
            }
         } else {
            numVideos = null;
         }

         episodeRef = this.episode;
         Boolean isAutoDisplay;
         if (episodeRef != null) {
            isAutoDisplay = episodeRef.isAutoDisplay();
         } else {
            isAutoDisplay = null;
         }

         episodeRef = this.episode;
         Integer index;
         if (episodeRef != null) {
            index = episodeRef.getIndex();
         } else {
            index = null;
         }

         episodeRef = this.episode;
         String groupId;
         if (episodeRef != null) {
            groupId = episodeRef.getGroupId();
         } else {
            groupId = null;
         }

         // A missing option leaves the category null, so isEntireCollection ends false.
         episodeRef = this.episode;
         PurchaseCategory purchaseCategory = null;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null) {
               purchaseCategory = option.getPurchaseCategory();
            }
         }

         boolean isEntireCollection;
         if (purchaseCategory == PurchaseCategory.PURCHASE_CATEGORY_ENTIRE_COLLECTION) {
            isEntireCollection = true;
         } else {
            isEntireCollection = false;
         }

         PaidContentPurchaseParams bundleParams = this.paymentContext.purchaseParams;
         String ifOfferBundleDiscount;
         if (bundleParams != null) {
            ifOfferBundleDiscount = bundleParams.getIfOfferBundleDiscount();
         } else {
            ifOfferBundleDiscount = null;
         }

         // "1" only when the purchase option carries a non-zero discount id
         episodeRef = this.episode;
         // Same rule as before: discount id 0 or none gives "0", any other id gives "1".
         String hasDiscount;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null && option.getDiscountId() != null) {
               Long discountId = this.episode.getPurchaseOption().getDiscountId();
               if (discountId != null && discountId.longValue() == 0L) {
                  hasDiscount = "0";
               } else {
                  hasDiscount = "1";
               }
            } else {
               hasDiscount = "0";
            }
         } else {
            hasDiscount = "0";
         }

         episodeRef = this.episode;
         String title;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null) {
               title = option.getTitle();
            } else {
               title = null;
            }
         } else {
            title = null;
         }

         episodeRef = this.episode;
         String discountedPriceInUsd;
         if (episodeRef != null) {
            PurchaseOption option = episodeRef.getPurchaseOption();
            if (option != null) {
               PriceInfo discountedPrice = option.getDiscountedPrice();
               if (discountedPrice != null) {
                  discountedPriceInUsd = discountedPrice.getPriceInUsd();
               } else {
                  discountedPriceInUsd = null;
               }
            } else {
               discountedPriceInUsd = null;
            }
         } else {
            discountedPriceInUsd = null;
         }

         contextRef = this.paymentContext;
         Boolean isFromSDP;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               isFromSDP = params.isFromSDP();
            } else {
               isFromSDP = null;
            }
         } else {
            isFromSDP = null;
         }

         contextRef = this.paymentContext;
         Boolean limitedFree;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               limitedFree = params.isLimitedFree();
            } else {
               limitedFree = null;
            }
         } else {
            limitedFree = null;
         }

         contextRef = this.paymentContext;
         Boolean fromHotZone;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               fromHotZone = params.isFromHotZone();
            } else {
               fromHotZone = null;
            }
         } else {
            fromHotZone = null;
         }

         contextRef = this.paymentContext;
         String sourceCard;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               sourceCard = params.getSourceCard();
            } else {
               sourceCard = null;
            }
         } else {
            sourceCard = null;
         }

         contextRef = this.paymentContext;
         String seriesEnterEntrance;
         if (contextRef != null) {
            PaidContentPurchaseParams params = contextRef.purchaseParams;
            if (params != null) {
               seriesEnterEntrance = params.getSeriesEnterEntrance();
            } else {
               seriesEnterEntrance = null;
            }
         } else {
            seriesEnterEntrance = null;
         }

         PaidContentPurchaseParams iapParams = this.paymentContext.purchaseParams;
         IapEtParams iapETParams;
         if (iapParams != null) {
            iapETParams = iapParams.getIapETParams();
         } else {
            iapETParams = null;
         }

         // Mirrors the success call except for Boolean.FALSE followed by trackedError and a
         // different first trailing integer; keep both argument lists aligned.
         CollectionEventReporter.trackCollectionEvent$default(
            reporter,
            "collection_in_app_purchase_confirmation",
            this.collectionTitle,
            null,
            null,
            null,
            groupId,
            isFromAnchor,
            Boolean.FALSE,
            trackedError,
            null,
            sourceWayKey,
            roomId,
            curUserId,
            null,
            null,
            null,
            index,
            "mobile",
            collectionDetailModel,
            null,
            anchorId,
            anchorVideoId,
            anchorGroupId,
            anchorNumber,
            multipleAnchors,
            null,
            isFromAd,
            priceInUsd,
            numVideos,
            isAutoDisplay,
            isEntireCollection,
            isFromBottomBanner,
            false,
            null,
            ifOfferBundleDiscount,
            hasDiscount,
            title,
            discountedPriceInUsd,
            null,
            this.seriesCategory,
            null,
            isFromSDP,
            this.anchorInfo,
            limitedFree,
            fromHotZone,
            null,
            sourceCard,
            this.sourceInfo,
            seriesEnterEntrance,
            iapETParams,
            202491164,
            68122
         );

         // Listeners hear onPurchaseFailed only after the error is reported, dispatched and
         // tracked.
         PaymentContext2 failedContext = this.paymentContext;
         for (PurchaseDispatchListener listener : this.service.listeners) {
            BasePurchaseInfo codeInfo = result.errorInfo;
            // String.valueOf on a null Integer yields "null", so a missing errorInfo gives
            // listeners code "null" where the dispatched error carries 0.
            String code = String.valueOf(codeInfo != null ? Integer.valueOf(codeInfo.code) : null);
            StringBuilder builder = StringBuilderUtils.newBuilder();
            BasePurchaseInfo subCodeInfo = result.errorInfo;
            // Message text is sub-code, a space, then message: sub-code 3 with message "declined"
            // gives "3 declined", while a missing errorInfo gives "null null" because
            // StringBuilder appends null as that word.
            StringBuilder withSubCode = builder.append(subCodeInfo != null ? Integer.valueOf(subCodeInfo.subCode) : null).append(' ');
            BasePurchaseInfo messageInfo = result.errorInfo;
            listener.onPurchaseFailed(failedContext, code, StringBuilderUtils.build(withSubCode.append(messageInfo != null ? messageInfo.message : null)));
         }

         // A fixed ZoomStates.INSTANCE replaces the confirm chain, so callers of apply must handle
         // both kinds of result.
         return ZoomStates.INSTANCE;
      }
   }
}
